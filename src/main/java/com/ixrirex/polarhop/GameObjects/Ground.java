/*
 * Keeps the floor's position and hit rectangle and scrolls both by the world's vertical velocity
 * each frame. The no-argument constructor leaves position and bounds null, so only a Ground built
 * with the four-argument constructor can be updated.
 */
package com.ixrirex.polarhop.GameObjects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * The floor the penguin starts on. Unlike a platform, the whole rectangle is the hit area.
 */
public class Ground {
	private Vector2 position;
	private int width, height;
	public Rectangle bounds;

	public Ground(){

	}

	public Ground(float x, float y, int width, int height){
		this.position = new Vector2(x,y);
		this.width = width;
		this.height = height;
		this.bounds = new Rectangle(x,y, width,height);
	}

	public void update(float delta, float yVelocity){
		//inverted yVelocity so everything translates upward like the rest of the objects.
		position.add(0, yVelocity * delta * -1);
		// bounds is its own Rectangle, so it is copied from position after each move for collision
		// checks to see it. For example, yVelocity -60 with delta 1/60 moves y by +1.
		bounds.x = position.x;
		bounds.y = position.y;
	}
}
