// Stand-in for the engine: colour (r, g, b, a).
package com.badlogic.gdx.graphics;

public class Color {
	/**
	 * Components start at 1 here; libGDX's no-argument Color starts them all at 0.
	 */
	public float r = 1, g = 1, b = 1, a = 1;

	public static void rgba8888ToColor(Color color, int rgba8888) {
		color.r = (rgba8888 >>> 24) / 255f;
		color.g = ((rgba8888 >>> 16) & 0xff) / 255f;
		color.b = ((rgba8888 >>> 8) & 0xff) / 255f;
		color.a = (rgba8888 & 0xff) / 255f;
	}
}
