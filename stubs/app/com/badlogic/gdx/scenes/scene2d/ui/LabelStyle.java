// Stand-in for the engine: label style.
package com.badlogic.gdx.scenes.scene2d.ui;

public class LabelStyle {
	public LabelStyle(com.badlogic.gdx.graphics.g2d.BitmapFont font, com.badlogic.gdx.graphics.Color color) {
	}
}
