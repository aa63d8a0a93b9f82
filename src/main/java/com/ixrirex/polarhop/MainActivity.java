/*
 * Android entry point: creates the billing helper, turns on tilt input, and gives one AndroidParse
 * built on this activity to both the application object and the game before initialize starts the
 * libGDX loop.
 */
package com.ixrirex.polarhop;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.ixrirex.iab.IabHelper;

/**
 * The launcher activity: makes the billing helper that AndroidParse buys through, then starts the
 * game. The game steers by tilt, so the accelerometer stays on.
 */
public class MainActivity extends AndroidApplication {
    public IabHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new IabHelper(this);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = true;
        AndroidParse parse = new AndroidParse(this);
        ((PolarHopApp) getApplication()).parse = parse;
        initialize(new PolarHop(parse), config);
    }
}
