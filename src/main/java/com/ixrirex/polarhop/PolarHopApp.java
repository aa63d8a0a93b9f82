package com.ixrirex.polarhop;

import android.app.Application;

/**
 * Application class of the game.
 *
 */
public class PolarHopApp extends Application {
    static final String TAG = "Polar Hop";
    // MainActivity hands on the game's backend when it starts the game.
    AndroidParse parse;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Application has no onPause or onResume of its own, so these run only when called explicitly.
     */
    public void onPause() {
        parse.syncGame();
    }

    public void onResume() {

    }
}
