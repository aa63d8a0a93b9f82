/*
 * A rectangular zone that scrolls vertically and carries a side flag and a speed for whatever it
 * pushes; its bounds rectangle tracks position while width and height stay fixed.
 */
package com.ixrirex.polarhop.GameObjects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Wind {
    private Vector2 position;
    private int width;
    private int height;
    private boolean blowsFromLeft;
    /**
     * Public and repositioned only by update, so its x and y match position only after
     * construction or an update call.
     */
    public Rectangle bounds;
    private float windSpeed;

    public Wind() {

    }

    public Wind(float x, float y, int width, int height, boolean blowsFromLeft, float windSpeed) {
        position = new Vector2(x, y);
        this.width = width;
        this.height = height;
        this.blowsFromLeft = blowsFromLeft;

        bounds = new Rectangle(x, y, width, height);

        this.windSpeed = windSpeed;

    }

    public float getXPosition() {
        return position.x;
    }

    public float getSpeed(){
        return windSpeed;
    }

    public float getYPosition() {
        return position.y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void update(float delta, float yVelocity) {

        // Positive yVelocity moves the zone down in y.
        position.add(0, yVelocity * delta * -1);

        bounds.x = position.x;
        bounds.y = position.y;
    }


    public boolean getBlowsFromLeft() {
        return blowsFromLeft;
    }
}
