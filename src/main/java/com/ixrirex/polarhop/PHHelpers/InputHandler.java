/*
 * Holds the penguin and world of the live run but overrides no InputAdapter method, so every input
 * event gets the adapter's default false and stays unhandled. setPenguin keeps the held penguin
 * current after the world replaces it.
 */
package com.ixrirex.polarhop.PHHelpers;

import com.badlogic.gdx.InputAdapter;
import com.ixrirex.polarhop.GameObjects.Penguin;
import com.ixrirex.polarhop.GameWorld.GameWorld;

/**
 * Takes input while a run is live, so the pause stage no longer does. GameScreen turns each tap
 * into a hop by polling, so no event here hops again: each tap stays one hop.
 */
public class InputHandler extends InputAdapter {
    private Penguin penguin;
    private GameWorld world;

    public InputHandler(Penguin penguin, GameWorld world) {
        this.penguin = penguin;
        this.world = world;
    }

    /**
     * The world builds a new penguin on its first restart, so the screen hands it on here.
     */
    public void setPenguin(Penguin penguin) {
        this.penguin = penguin;
    }
}
