/*
 * Boots MainActivity through the manifest's launcher intent under Robolectric and checks its
 * wiring. That covers the application class, portrait orientation, one AndroidParse shared with
 * the game, the billing helper, and libGDX's app and view. A second test buys a Polar Point pack
 * and checks that currency moves only after IabHelper's answerNextPurchasePaid.
 * ShadowAndroidGraphics replaces libGDX's GL surface with a plain view so initialize can run on
 * the JVM.
 */
package com.ixrirex.polarhop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.ixrirex.polarhop.PHHelpers.GameSettings;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Android start as the manifest declares it, under Robolectric, with a plain renderer
 * stand-in (ShadowAndroidGraphics) for libGDX's GL surface; and a Polar Point pack bought through
 * the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // AndroidApplication loads libgdx's natives in its static initializer; the Android .so
        // can't load on the JVM. This class runs in Robolectric's sandbox, like libGDX's classes,
        // so this is the same GdxNativesLoader that AndroidApplication calls.
        GdxNativesLoader.disableNativesLoading = true;
        // Each test is a fresh app with its own preferences, but the sandbox keeps statics: let
        // GameSettings open this test's activity preferences, as a new process would.
        Field preferences = GameSettings.class.getDeclaredField("preferences");
        // The field is private and static, so reflection opens it, and set(null, null) clears the
        // static value.
        preferences.setAccessible(true);
        preferences.set(null, null);
    }

    /** Starts the manifest's launcher activity. */
    private static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // launch fails unless the manifest's launcher intent resolves to MainActivity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest declares no launcher activity", launcher);
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so onCreate and initialize
        // have run by the time it returns.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void manifestStartsMainActivityInPolarHopAppAndItInitializesTheGame() throws Exception {
        MainActivity activity = launch();

        assertTrue(activity.getApplication() instanceof PolarHopApp);
        assertEquals("com.ixrirex.polarhop", activity.getPackageName());
        ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, info.screenOrientation);

        assertTrue(activity.getApplicationListener() instanceof PolarHop);
        PolarHop game = (PolarHop) activity.getApplicationListener();
        assertTrue(game.parseInterface instanceof AndroidParse);
        // The activity handed to AndroidParse's constructor is kept in its activity field.
        assertSame(activity, ((AndroidParse) game.parseInterface).activity);
        // The application syncs through the same backend.
        ((PolarHopApp) activity.getApplication()).onPause();
        assertNotNull(activity.mHelper);
        // Gdx.app is the activity itself, as AndroidApplication is the libGDX application.
        assertSame(activity, Gdx.app);

        // initialize() put the renderer stand-in's plain view on screen.
        View view = ((AndroidGraphics) Gdx.graphics).getView();
        // A view that is not a GLSurfaceView shows the shadow's renderer was the one installed.
        assertFalse(view instanceof GLSurfaceView);
        assertSame(view, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void smallPackCreditsPolarPointsOnlyOncePaidAndConsumed() {
        MainActivity activity = launch();
        PolarHop game = (PolarHop) activity.getApplicationListener();
        GameSettings.setCurrency(1200);

        // With no paid answer queued, the buy credits nothing and 1200 stays.
        game.parseInterface.buy("smallPurchase", 7500);
        assertEquals(1200, GameSettings.getCurrency());

        activity.mHelper.answerNextPurchasePaid();
        game.parseInterface.buy("smallPurchase", 7500);
        // 1200 + 7500 = 8700 once the purchase is answered as paid.
        assertEquals(8700, GameSettings.getCurrency());
        // The points sit on the activity's own preferences.
        assertEquals(8700, activity.getSharedPreferences("My Preferences", Context.MODE_PRIVATE)
                .getInt("CURRENCY", 0));
    }
}
