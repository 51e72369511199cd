// Stand-in for the engine: random numbers.
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
	public static final Random random = new Random();

	public static int random(int low, int high) {
		return low + random.nextInt(high - low + 1);
	}

	public static float random(float low, float high) {
		return low + random.nextFloat() * (high - low);
	}
}
