// Stand-in for the engine: sprite batch (draws nothing).
package com.badlogic.gdx.graphics.g2d;

public class h {
	public void a(float r, float g, float b, float a) {
	}

	public void a(q region, float x, float y, float width, float height) {
	}

	public void a(q region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
	}
}
