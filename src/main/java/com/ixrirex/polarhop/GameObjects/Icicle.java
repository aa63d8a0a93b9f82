/*
 * Abstract base that keeps a polygon and a Random; the getters read the polygon's position and
 * vertices. Subclasses must set icicleBounds before any getter runs, and must supply update.
 */
package com.ixrirex.polarhop.GameObjects;

import com.badlogic.gdx.math.Polygon;

import java.util.Random;

public abstract class Icicle {
	protected Polygon icicleBounds;
	protected Random rand = new Random();

	public Polygon getBounds(){
		return this.icicleBounds;
	}

	public float[] getVertices(){
		return this.icicleBounds.getTransformedVertices();
	}

	public float getY(){
		return this.icicleBounds.getY();
	}

	public float getX(){
		return this.icicleBounds.getX();
	}

	public abstract void update(float delta, float yVelocity);
}
