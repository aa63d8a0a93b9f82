/*
 * Lets the player drag the level map camera while keeping the view inside a 685 by 2880 map. The
 * constructor derives the camera-centre limits from half the viewport size, and the scale factors
 * from screen pixels to viewport units. Each drag is scaled, then moveCamera shifts the camera by
 * the gap between the previous and current touch points, clamps the result and records the new
 * point. touchUp drops the stored point so the next drag starts fresh. updateYLimit can raise the
 * lowest y the camera may reach.
 */
package com.ixrirex.polarhop.PHHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

public class LevelMapInputHandler implements InputProcessor {
    float x_left_limit;
    float x_right_limit;
    float y_bottom_limit;
    float y_top_limit;
    Vector3 lastTouch;
    private OrthographicCamera guiCam;
    float widthScale;
    float heightScale;

    public LevelMapInputHandler(OrthographicCamera cam) {
        guiCam = cam;

        // map is 685 wide and 2880 high
        x_left_limit = guiCam.viewportWidth / 2;
        // With a 320-wide viewport the centre x stays within 160 to 525, so the view's edges stay
        // within 0 to 685.
        x_right_limit = 685.0f - guiCam.viewportWidth / 2;

        y_bottom_limit = guiCam.viewportHeight / 2;
        y_top_limit = 2880.0f - guiCam.viewportHeight / 2;

        widthScale = guiCam.viewportWidth / Gdx.graphics.getWidth();
        heightScale = guiCam.viewportHeight / Gdx.graphics.getHeight();
    }

    /**
     * position is first clamped to the range from half the viewport height to 2880 minus that. For
     * example, with a viewport 480 high, 3000 becomes 2640. When unlocking is off this becomes the
     * lowest camera y. When it is on, the floor resets to the map bottom. The top limit never
     * changes here.
     */
    public void updateYLimit(int position) {
        if (position > 2880.0f - guiCam.viewportHeight / 2) {
            position = (int) (2880.0f - guiCam.viewportHeight / 2);
        } else if (position < guiCam.viewportHeight / 2) {
            position = (int) guiCam.viewportHeight / 2;
        }
        if (!GameSettings.isUnlockEnabled()) {
            y_bottom_limit = Math.min((float) position, 2880.0f - guiCam.viewportHeight / 2);
        } else {
            y_bottom_limit = guiCam.viewportHeight / 2;
        }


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
        lastTouch = null;
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (screenX < 0) screenX = 0;
        if (screenY < 0) screenY = 0;

        // Negative coordinates are clamped to 0. The point is then converted to viewport units and
        // multiplied by 1.5, so the map moves faster than the finger. For example, a
        // 640-pixel-wide screen with a 320 viewport gives widthScale 0.5, so x = 100 becomes 75.
        moveCamera((int) (screenX * widthScale * 1.5), (int) (screenY * heightScale * 1.5));
        return false;
    }

    private void moveCamera(int touch_x, int touch_y) {
        Vector3 new_position = getNewCameraPosition(touch_x, touch_y);
        // The target is clamped in place, and the camera is translated by its offset from the
        // current position, so it lands exactly on the clamped point.
        guiCam.translate(cameraOutOfLimit(new_position).sub(guiCam.position));
        // This must run after the translate, because getNewCameraPosition used lastTouch itself as
        // the result vector. Setting it here restores it to the touch point for the next drag.
        lastTouch.set(touch_x, touch_y, 0);
    }

    private Vector3 getNewCameraPosition(int x, int y) {
        // On the first drag after a release, lastTouch equals the touch, so the offset is zero and
        // the camera stays put.
        if (lastTouch == null) {
            lastTouch = new Vector3(x, y, 0);
        }
        Vector3 new_position = lastTouch;
        // The result is the previous point minus the current one, added to the camera position.
        // The camera therefore moves opposite to the finger's motion in these coordinates.
        new_position.sub(x, y, 0);

        new_position.add(guiCam.position);
        return new_position;
    }

    private Vector3 cameraOutOfLimit(Vector3 position) {
        if (position.x < x_left_limit) {
            position.x = x_left_limit;
        } else if (position.x > x_right_limit) {
            position.x = x_right_limit;
        }

        if (position.y < y_bottom_limit) {
            position.y = y_bottom_limit;
        } else if (position.y > y_top_limit) {
            position.y = y_top_limit;
        }

        return position;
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
