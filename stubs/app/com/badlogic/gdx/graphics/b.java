// Stand-in for the engine: colour (r, g, b, a).
package com.badlogic.gdx.graphics;

public class b {
	public float o = 1, p = 1, q = 1, r_2 = 1;

	public static void a(b color, int rgba8888) {
		color.o = (rgba8888 >>> 24) / 255f;
		color.p = ((rgba8888 >>> 16) & 0xff) / 255f;
		color.q = ((rgba8888 >>> 8) & 0xff) / 255f;
		color.r_2 = (rgba8888 & 0xff) / 255f;
	}
}
