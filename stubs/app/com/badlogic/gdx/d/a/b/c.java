// Stand-in for the engine: text label (text and colour kept, nothing drawn).
package com.badlogic.gdx.d.a.b;

import com.badlogic.gdx.d.a.Actor;

public class c extends Actor {
	public String text;

	public c(String text, d style, String name) {
		this.text = text;
		this.name = name;
	}

	public void a(String text) {
		this.text = text;
	}

	public void c(int align) {
	}

	public void f() {
	}

	public void a(float r, float g, float b, float a) {
		color.o = r;
		color.p = g;
		color.q = b;
		color.r_2 = a;
	}
}
