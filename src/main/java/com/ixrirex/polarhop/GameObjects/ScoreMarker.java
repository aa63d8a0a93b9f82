/*
 * A point that scrolls vertically and carries a score type string plus a passed flag, which starts
 * false and is set only by callers; it has no bounds of its own.
 */
package com.ixrirex.polarhop.GameObjects;

import com.badlogic.gdx.math.Vector2;

public class ScoreMarker {

    private Vector2 position;
    private String scoreType;
    private boolean isPassed;

    public ScoreMarker(int x, int y, String scoreType) {

        position = new Vector2(x,y);
        this.scoreType = scoreType;
        isPassed = false;
    }

    public float getXPosition(){
        return position.x;
    }

    public boolean getIsPassed(){
        return isPassed;
    }

    public void setIsPassed(boolean isPassed){
        this.isPassed = isPassed;
    }

    public float getYPosition(){
        return position.y;
    }

    public String getScoreType(){
        return scoreType;
    }

    public void update(float delta, float yVelocity){
        // Positive yVelocity lowers y.
        position.add(0, yVelocity * delta * -1);
    }
}
