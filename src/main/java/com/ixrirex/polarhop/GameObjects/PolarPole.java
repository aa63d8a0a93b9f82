/*
 * A 20 by 40 rectangular obstacle that scrolls vertically, its bounds following its position.
 */
package com.ixrirex.polarhop.GameObjects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class PolarPole {

    private Vector2 position;
    private Rectangle bounds;

    public PolarPole() {

    }

    public PolarPole(float x, float y) {
        position = new Vector2();
        position.x = x;
        position.y = y;
        bounds = new Rectangle(x,y,20,40);
    }

    /**
     * Raises the bounds height from 40 to 50; width and position are untouched, and the next
     * update keeps the height.
     */
    public void updateOnce(){
        bounds.height = 50;
    }

    public void update(float delta, float yVelocity) {
        position.add(0, yVelocity * delta * -1);
        bounds.x = position.x;
        bounds.y = position.y;
    }

    /**
     * Returns the live rectangle, not a copy.
     */
    public Rectangle getBounds(){
        return bounds;
    }

    public float getYPosition(){
        return position.y;
    }

    public float getXPosition(){
        return position.x;
    }
}
