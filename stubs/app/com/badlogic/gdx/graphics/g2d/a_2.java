// Stand-in for the engine: bitmap font (nothing is drawn).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.AssetFile;

public class a_2 {
	public a_2(AssetFile file, boolean flip) {
	}
}
