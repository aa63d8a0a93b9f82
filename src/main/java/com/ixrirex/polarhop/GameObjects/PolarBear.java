/*
 * A bear that paces between two x limits and scrolls vertically; its body rectangle and head
 * circle sit at offsets from its position, mirrored to the direction of travel. updateX moves,
 * clamps, turns and re-places both hitboxes, while updateY shifts only the position.
 */
package com.ixrirex.polarhop.GameObjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class PolarBear {

    private float height;
    private float width;
    private Vector2 position;
    public Rectangle bodyBounds;
    public Circle headBounds;
    private float leftBound;
    private float rightBound;
    /**
     * Used as a multiplier; 1 selects right-facing hitboxes, any other value left-facing.
     */
    private int direction;
    private float moveSpeed;

    public PolarBear() {
        position = new Vector2();
        bodyBounds = new Rectangle(0, 0, width-20, height-30);
        headBounds = new Circle(0, 0, 14);

    }

    public PolarBear(float x, float y, float width, float height, float leftBound, float rightBound, int direction, float moveSpeed) {
        this.setHeight(height);
        this.setWidth(width);
        this.leftBound = leftBound;
        this.rightBound = rightBound;
        this.direction = direction;
        position = new Vector2(x, y);
        // Hitboxes start with the right-facing offsets whatever direction is given, until updateX
        // re-places them.
        bodyBounds = new Rectangle(x+5, y+25, width-20, height-30);
        headBounds = new Circle(x + 44, y + 30, 14);
        this.moveSpeed = moveSpeed;


    }

    public void updateX(float delta) {
        // Moves moveSpeed*delta with the sign of direction: speed 50, delta 0.02, direction -1
        // gives -1 in x.
        position.add(moveSpeed * delta * direction, 0); //0 is for not updating the
        //y-position here.

        headBounds.y = position.y + 30;
        bodyBounds.y = position.y + 25;


        // Crossing a bound snaps x onto it and flips direction.
        if (position.x > rightBound) {
            position.x = rightBound;

            // Left-facing offsets mirror the right-facing ones: width 60, body width 40 puts head
            // at x+16, body at x+15.
            headBounds.x = position.x + width - 44;
            bodyBounds.x = position.x + width - 5 - bodyBounds.width;
            direction = -1;

        } else if (position.x < leftBound) {
            position.x = leftBound;

            headBounds.x = position.x + 44;
            bodyBounds.x = position.x + 5;
            direction = 1;

        } else {
            headBounds.x = position.x;
            if (direction == 1) { //moving to the right
                headBounds.x = position.x + 44;
                bodyBounds.x = position.x + 5;
            } else { //moving to the left
                headBounds.x = position.x + width - 44;
                bodyBounds.x = position.x + width - 5 - bodyBounds.width;
            }
        }
    }

    public void updateY(float delta, float yVelocity){
        // The hitboxes keep their old y until the next updateX copies position.y into them.
        position.add(0, yVelocity * delta * -1);

    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getXPosition(){
        return position.x;
    }
    public float getYPosition(){
        return position.y;
    }

    public void setXPosition(float newX){
        position.x = newX;
    }

    public void setYPosition(float newY){
        position.y = newY;
    }

    public int getDirection(){
        return direction;
    }


}
