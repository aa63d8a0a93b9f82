// A stand-in for libGDX's GL renderer, because Robolectric has no EGL/GL: AndroidGraphics's
// constructor would check EGL for OpenGL ES 2.0 and make a GLSurfaceView with its render thread.
// Under this shadow it makes a plain android View instead: no EGL, no render thread, so the game's
// create() and render() never run. Everything else in AndroidGraphics stays real (the getters that
// AndroidApplication.initialize calls, getView(), pause/resume bookkeeping).
package com.ixrirex.polarhop;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplicationBase;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.surfaceview.ResolutionStrategy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    /** Called by AndroidGraphics's constructor for its view. */
    @Implementation
    protected View createGLSurfaceView(AndroidApplicationBase application, ResolutionStrategy resolutionStrategy) {
        // The resolution strategy is ignored, so this view gets no fixed size and takes its size
        // from the layout that holds it.
        return new View(application.getContext());
    }
}
