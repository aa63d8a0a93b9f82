package com.ixrirex.polarhop.PHHelpers;

import com.badlogic.gdx.InputProcessor;
import com.ixrirex.polarhop.GameObjects.Penguin;
import com.ixrirex.polarhop.GameWorld.GameWorld;

/**
 * Takes input while a run is live, so the pause stage no longer does. GameScreen turns each tap
 * into a hop by polling, so no event here hops again: each tap stays one hop.
 */
public class InputHandler implements InputProcessor {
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

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }
}
