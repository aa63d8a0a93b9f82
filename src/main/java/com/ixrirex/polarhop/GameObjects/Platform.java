package com.ixrirex.polarhop.GameObjects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * The hit area is a 4-pixel strip along the top edge, whatever the platform's height.
 */
public class Platform {
	//Platform needs a width and height as well as a position.
	protected Vector2 position;
	protected int width, height;
	protected boolean isCracked;
	public Rectangle bounds;

	// Accumulated time the penguin has spent on this platform
	protected float timeLanded;

	public Platform(){

	}

	public Platform(float x, float y, int width, int height, boolean isCracked){
		this.position = new Vector2(x,y);
		this.width = width;
		this.height = height;
		this.isCracked = isCracked;
		this.bounds = new Rectangle(x,y, width,4);
		timeLanded=0;
	}

	public void update(float delta, float yVelocity){
		//inverted yVelocity so everything translates upward like the rest of the objects.
		position.add(0, yVelocity * delta * -1);
		bounds.x = position.x;
		bounds.y = position.y;
	}

	public float getXPosition(){
		return position.x;
	}

	public float getYPosition(){
		return position.y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean getCracked(){
		return isCracked;
	}

	/**
	 * resetTimeLanded zeroes the running total.
	 */
	public void addTimeLanded(float delta) {
		this.timeLanded += delta;
	}

	public float getTimeLanded() {
		return this.timeLanded;
	}

	/**
	 * Only the position changes. bounds catches up on the next update call.
	 */
	public void setXPosition(float newX){
		this.position.x = newX;
	}

	public void setYPosition(float newY){
		this.position.y = newY;
	}

	public void resetTimeLanded(){
		this.timeLanded = 0;
	}
}
