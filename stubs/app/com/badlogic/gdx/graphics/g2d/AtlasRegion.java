// Stand-in for the engine: named region of an atlas.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class AtlasRegion extends TextureRegion {
	public AtlasRegion(Texture texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
	}
}
