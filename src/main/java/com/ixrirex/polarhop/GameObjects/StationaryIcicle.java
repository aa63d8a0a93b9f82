package com.ixrirex.polarhop.GameObjects;

import com.badlogic.gdx.math.Polygon;

public class StationaryIcicle extends Icicle {
// This does not move left and right.

    private int direction;

    //The possible directions that the icicles make come from downward, upward, left, or right.
    public static final int DOWNWARD = 1;
    public static final int UPWARD = 0;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;

    public StationaryIcicle() {

    }

    public StationaryIcicle(float[] vertice, float x, float y, int direction) {
        icicleBounds = new Polygon(vertice);
        //Create a new polygon from vertice. Set the origin of the polygon to 0 and position of Polygon to (x, y).
        icicleBounds.setOrigin(0,0);
        icicleBounds.setPosition(x, y);
        this.direction = direction;
    }

    @Override
    public void update(float delta, float yVelocity){
        // Moves only vertically; direction never changes position.
        icicleBounds.translate(0,  yVelocity * delta * -1);
    }

    public int getDirection(){
        return direction;
    }

    //Returns the smallest values stored in the vertices.
    public float[] getPlotLocations(){
        //Stepping by 2 because it returns every x and y for the vertices.
        //(X, Y), (X,Y), (X,Y)
        float[] coords = {320, 480};
        // The x and y minimums are found separately, so the result need not be one of the
        // vertices.
        for(int i = 0; i < getVertices().length; i+= 2){
            if(getVertices()[i] < coords[0]){
                coords[0] = getVertices()[i];
            }
        }
        for(int i = 1; i < getVertices().length; i+= 2){
            if(getVertices()[i] < coords[1]){
                coords[1] = getVertices()[i];
            }
        }
        return coords;
    }


}
