// Stand-in for the engine: 2D point.
package com.badlogic.gdx.math;

public class i {
	public float e, f;
}
