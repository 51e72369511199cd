// Stand-in for the engine: 2D point.
package com.badlogic.gdx.math;

public class Vector2 {
	public float x, y;
}
