// Stand-in for the engine: random numbers.
package com.badlogic.gdx.math;

import java.util.Random;

public class b {
	public static final Random random = new Random();

	public static int a(int low, int high) {
		return low + random.nextInt(high - low + 1);
	}

	public static float a(float low, float high) {
		return low + random.nextFloat() * (high - low);
	}
}
