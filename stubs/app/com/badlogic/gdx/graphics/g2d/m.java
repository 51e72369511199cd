// Stand-in for the engine: named region of an atlas.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.p;

public class m extends q {
	public m(p texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
	}
}
