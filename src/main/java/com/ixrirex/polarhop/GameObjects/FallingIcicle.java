/*
 * Models an icicle that hangs for half a second and then falls faster each update, moved up by the
 * world's scroll. Once its y passes 480 it respawns at the top at a random x from 0 to 299 and
 * hangs again.
 */
package com.ixrirex.polarhop.GameObjects;

import com.badlogic.gdx.math.Polygon;

public class FallingIcicle extends Icicle{

	private float acceleration, change, timeHanging;
	private int destroyAt;

	public FallingIcicle() {
	}

	public FallingIcicle(float[] vertice, float x, float y, float acceleration, float timeHanging, int destroyAt){
		this.icicleBounds = new Polygon(vertice);
		this.acceleration = acceleration;
		this.change = 0;
		this.destroyAt = destroyAt;
		this.icicleBounds.setOrigin(0f,0f);
		this.icicleBounds.setPosition(x, y);
		this.timeHanging = timeHanging;
	}

	@Override
	public void update(float delta, float yVelocity){
		// A timeHanging of .5 or more from the constructor makes it fall on the very first update.
		if(timeHanging < .5){
			timeHanging += delta;
		}else{
			change += acceleration * delta;
			// Caps the per-update drop at 4 units, however long it has been falling.
			if(change > 4)
				change = 4;
			if(this.icicleBounds.getY() <= 480)
				this.icicleBounds.translate(0, change+((yVelocity*delta)*-1));
			else{
				this.change = 0;
				timeHanging = 0;
				this.icicleBounds.setPosition(rand.nextInt(300), 0f);
			}
		}
	}

	public int getDestroyAt() {
		return destroyAt;
	}

	public float getTimeHanging() {
		return timeHanging;
	}

}
