// Stand-in for the engine: label style.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class LabelStyle {
	public LabelStyle(BitmapFont font, Color color) {
	}
}
