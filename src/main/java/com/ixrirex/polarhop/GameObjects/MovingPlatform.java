/*
 * A Platform that also slides sideways. It keeps its whole width between leftBound and rightBound
 * and turns around at each edge, while vertical scrolling still comes from Platform.update.
 */
package com.ixrirex.polarhop.GameObjects;

public class MovingPlatform extends Platform {

	private int moveSpeed;
	private int leftBound, rightBound;
	private int direction;

	public MovingPlatform(){

	}
	public MovingPlatform(float x, float y, int width, int height, boolean isCracked, int moveSpeed, int leftBound, int rightBound, int direction){
		super(x,y,width,height,isCracked);
		this.moveSpeed = moveSpeed;
		this.leftBound = leftBound;
		this.rightBound = rightBound;
		this.direction = direction;
	}

	public void updateX(float delta){
		position.add(moveSpeed * delta * direction, 0);

		// Subtracting width holds the right edge at rightBound. For example, rightBound 300 and
		// width 60 clamp x to 240 and flip direction to -1.
		if(position.x > rightBound-width){
			position.x = rightBound-width;
			bounds.x = position.x;
			direction = -1;
		}else if (position.x < leftBound){
			position.x = leftBound;
			bounds.x = position.x;
			direction = 1;
		}
		else{
			bounds.x = position.x;
		}
	}

	public int getMoveSpeed(){
		return moveSpeed;
	}

	public int getDirection(){
		return this.direction;
	}
}
