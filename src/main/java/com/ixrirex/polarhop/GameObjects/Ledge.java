package com.ixrirex.polarhop.GameObjects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * y grows downward. Hits are tested against three 4-pixel strips: top edge, bottom edge, and the
 * inner side edge.
 */
public class Ledge {
	private Vector2 position;
	private int width, height;
	//Whether or not the ledge platform is on the left
	private boolean isLeft;
	public Rectangle lowerBounds, sideBounds, upperBounds;

	public Ledge(){

	}

	public Ledge(float x, float y, int width, int height, boolean isLeft){
		this.position = new Vector2(x,y);
		this.width = width;
		this.height = height;
		this.isLeft = isLeft;

		lowerBounds = new Rectangle(x, height+y-4, width, 4);
		//if left ledge, push to right, if right ledge, push to left
		if(isLeft)
			sideBounds = new Rectangle(width+x-4, y+4, 4, height-8);
		else
			sideBounds = new Rectangle(x, y+4, 4, height-8);
		upperBounds = new Rectangle(x, y, width, 4);
	}

	/**
	 * Realigns the strips to the current position without moving the ledge. This gives the same
	 * result as update with zero velocity.
	 */
	public void updateOnce(){
		lowerBounds.x = position.x;
		lowerBounds.y = (position.y+height-4);
		if(isLeft)
			sideBounds.x = position.x+width-4;
		else
			sideBounds.x = position.x;
		sideBounds.y = position.y+4;
		upperBounds.x = position.x;
		upperBounds.y = position.y;
	}

	public void update(float delta, float yVelocity){
		//inverted yVelocity so everything translates upward like the rest of the objects.
		position.add(0, yVelocity * delta * -1);
		lowerBounds.x = position.x;
		lowerBounds.y = position.y+height-4;
		if(isLeft)
			sideBounds.x = position.x+width-4;
		else
			sideBounds.x = position.x;
		sideBounds.y = position.y+4;
		upperBounds.x = position.x;
		upperBounds.y = position.y;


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

	public boolean isLeft() {
		return isLeft;
	}
}
