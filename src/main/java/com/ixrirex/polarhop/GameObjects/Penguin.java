/*
 * Simulates the player penguin in a y-down world, where larger y is lower and the floor is
 * 480-height. update applies gravity, caps fall speed, moves, clamps to the play area and then
 * moves the feet, body and head shapes used for collisions. onClick starts jumps and counts
 * mid-air hops against hopsLimit, and setResting clears that count. The score is the highest point
 * reached, tracked by incrementScore.
 */
package com.ixrirex.polarhop.GameObjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.ixrirex.polarhop.GameWorld.GameWorld;

public class Penguin {
	public static final int RESTING = 0;
	public static final int FALLING = 1;
	public static final int JUMPING = 2;
	public static final int READY = 3;
	public static final int GAME_OVER = 4;
	private int acceleration, maxFallSpeed, rotation, hopsLimit;
	private boolean slowMode;
	private int width, height, gameHeight;

	private Vector2 position;
	private Vector2 velocity;
	private float maxHeight;
	private int state;
	public Rectangle feetBounds, bodyBounds;
	public Circle headBounds;
	private int hops;



	//Penguin needs a width and height as well as a position.
	public Penguin(){
		hopsLimit = 2;
		slowMode = false;
	}

	public Penguin(float x, float y, int width, int height, int midPointY){
		this.width = width;
		this.height = height;
		// gameHeight is twice the midpoint passed in, so scores are measured up from the full game
		// height.
		this.gameHeight = midPointY*2;
		position = new Vector2(x,y);
		velocity = new Vector2(0,0);
		maxHeight = 0;
		state = RESTING;
		// The feet are a 4-unit strip along the bottom, inset 12 on each side. The body starts 32
		// down, and the head is a circle of radius 14 centred at (31,22) from the top-left.
		feetBounds = new Rectangle(x+12,y+height-4, width-24,4);
		bodyBounds = new Rectangle(x+14,y+32, width-28, height-36);
		headBounds = new Circle(x+31,y+22,14);
		hops = 0;
		hopsLimit = 2;
		slowMode = false;
	}

	public void update(float delta, float accelX, boolean scrolling){
		//sets the velocity's Y to 0 from the beginning. Increments on downward motion
		if(state == RESTING){
			// While resting, gravity is off and tilt steers at 20 per unit. In the air, gravity
			// adds 600 per second and tilt steers at 70, both with accelX negated.
			velocity.y=0;
			velocity.x=-accelX*20;
		}else{
			velocity.add(0,600*delta);
			velocity.x=-accelX*70;
		}
		//ensures that the penguin's velocity doesn't go too crazy.
		if(velocity.y>450&&!slowMode)
			velocity.y=450;
		else if(velocity.y>90&&slowMode)
			velocity.y=90;
		position.add(velocity.x*delta, velocity.y*delta);

		// The score is updated from the moved position before the clamps below run.
		incrementScore(delta);
		if(position.x<-10)
			position.x=-10;
		if(position.y>480-height)
			position.y=480-height;
		if(position.x>320-width+10)
			position.x=320-width+10;
		//keeps the penguin from rising above its top limit
		if(getY()<GameWorld.SCROLL_POINT&&scrolling)
			position.y=GameWorld.SCROLL_POINT;
		else if(getY()<0)
			position.y=0;

		// The shapes are placed only after clamping, so collisions match the final position.
		feetBounds.x = position.x+12;
		feetBounds.y = position.y+height-4;
		bodyBounds.x=position.x+14;
		bodyBounds.y=position.y+32;
		headBounds.x = position.x+31;
		headBounds.y = position.y+22;
	}

	/**
	 * Jumping from rest does not count as a hop. With a limit of 2 that allows one jump from rest
	 * plus two mid-air jumps, and the next click returns false.
	 */
	public boolean onClick(){
		if(hops<hopsLimit){
			if(state!=RESTING){
				hops+=1;
			}
			state = JUMPING;
			velocity.y=-350;
			return true;
		}else{
			return false;
		}

	}

	public void setHopsLimit(int limit){
		hopsLimit = limit;
	}

	public float getX(){
		return position.x;
	}

	public float getVelocity(){
		return velocity.y;
	}

	public float getY(){
		return position.y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setResting(){
		// Clearing hops here is what gives back the mid-air jumps after landing.
		hops = 0;
		velocity.y = 0;
		velocity.x = 0;
		state = RESTING;
	}

	public void setFalling(){
		// Acts only when the state changes. It starts a small downward speed of 1 and drops
		// sideways motion.
		if(state!=FALLING){
			velocity.x=0f;
			velocity.y=1f;
			state = FALLING;
		}
	}

	public void incrementScore(float delta){
		// Height is gameHeight - y - height, so gameHeight 480, height 64 and y 300 give 116. A
		// new best replaces maxHeight. Otherwise, while rising above SCROLL_POINT, maxHeight grows
		// by the upward distance of this frame.
		if(maxHeight<(gameHeight - position.y - height))
			maxHeight = Math.max(gameHeight - position.y - height, maxHeight);
		else if(velocity.y < 0 && position.y < GameWorld.SCROLL_POINT)
			maxHeight -= velocity.y*delta;
	}

	public float getScore(){
		return maxHeight;
	}

	public void setXVelocity(float newVelocity){
		velocity.x = newVelocity;
	}

	public void setXPosition(float newPosition){
		// Uses the same x limits as update, while setYPosition below does not clamp at all.
		if(newPosition<-10)
			position.x=-10;
		else if(newPosition>320-width+10)
			position.x=320-width+10;
		else
			position.x=newPosition;
		feetBounds.x = position.x+12;
		bodyBounds.x=position.x+14;
		headBounds.x = position.x+31;
	}

	public void setYPosition(float newPosition){
		position.y=newPosition;
		feetBounds.y = position.y+height-4;
		bodyBounds.y=position.y+32;
		headBounds.y = position.y+22;
	}

	public void setState(int state){
		this.state = state;
	}

	public void restart(){
		position.x=33;
		position.y=480-height;
		velocity.x=0;
		velocity.y=0;
		state = RESTING;
		maxHeight = 0;
		// New shape objects replace the old ones, so references taken earlier still point to the
		// old shapes.
		feetBounds = new Rectangle(position.x+12,position.y+height-4, width-24,4);
		bodyBounds = new Rectangle(position.x+14,position.y+32, width-28, height-36);
		headBounds = new Circle(position.x+31,position.y+22,14);
		hops = 0;
	}

	public int getState(){
		return state;
	}

	public void setSlowMode(boolean isSet){
		slowMode = isSet;
	}
}
