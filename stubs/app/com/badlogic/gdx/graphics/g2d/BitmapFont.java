// Stand-in for the engine: bitmap font (nothing is drawn).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.AssetFile;

public class BitmapFont {
	/**
	 * Reads nothing here; libGDX loads the font file and its page images.
	 */
	public BitmapFont(AssetFile file, boolean flip) {
	}
}
