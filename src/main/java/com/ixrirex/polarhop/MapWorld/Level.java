/*
 * Holds one map point: a circle whose x and y place its marker, and the level number.
 */
package com.ixrirex.polarhop.MapWorld;

import com.badlogic.gdx.math.Circle;

public class Level {

    private Circle position;
    private int level;

    public Circle getPosition() {
        return position;
    }

    public int getLevel() {
        return level;
    }

}
