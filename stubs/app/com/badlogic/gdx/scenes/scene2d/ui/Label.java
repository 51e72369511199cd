// Stand-in for the engine: text label (text and colour kept, nothing drawn).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
	public String text;

	public Label(String text, LabelStyle style, String name) {
		this.text = text;
		this.name = name;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setAlignment(int align) {
	}

	public void layout() {
	}

	public void setColor(float r, float g, float b, float a) {
		color.r = r;
		color.g = g;
		color.b = b;
		color.a = a;
	}
}
