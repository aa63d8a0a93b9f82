/*
 * Desktop entry point: opens a 320x480 LWJGL window titled Polar Hop and starts the game with an
 * AndroidParse whose buy does nothing.
 */
package com.ixrirex.polarhop.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.ixrirex.polarhop.AndroidParse;
import com.ixrirex.polarhop.PolarHop;

/**
 * Runs the game in a 320x480 desktop window; the arrow keys or A and D stand in for tilt.
 */
public class DesktopLauncher {
    public static void main(String[] arg) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "Polar Hop";
        config.width = 320;
        config.height = 480;
        // The anonymous subclass uses AndroidParse's no-argument constructor, the one the tests
        // use without an activity, and overrides only buy.
        new LwjglApplication(new PolarHop(new AndroidParse() {
            // The desktop has no billing, so a Polar Point pack is not credited here.
            @Override
            public void buy(String SKU, int polarPoints) {
            }
        }), config);
    }
}
