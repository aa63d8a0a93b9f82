/*
 * A circular pickup that scrolls vertically with its circle bounds following its position, and
 * carries a colour code and a hit flag that callers set and read.
 */
package com.ixrirex.polarhop.GameObjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;

public class PolarPoint {

    public Circle bounds;
    private Vector2 position;
    private boolean isHit;
    private int color;

    public PolarPoint() {

    }

    public PolarPoint(int x, int y, int radius, int color) {
        bounds = new Circle(x, y, radius);
        position = new Vector2(x,y);
        isHit = false;
        this.color = color;
    }

    public void setColor(int color){
        this.color = color;
    }

    /**
     * Positive yVelocity lowers y; only the four-argument constructor creates the circle and
     * vector this needs.
     */
    public void update(float delta, float yVelocity) {
        position.add(0, yVelocity * delta * -1);
        bounds.x = position.x;
        bounds.y = position.y;
    }

    public void setHit(boolean isHit){
        this.isHit = isHit;
    }

    public int getColor(){
        return color;
    }

    public boolean getIsHit(){
        return isHit;
    }
}
