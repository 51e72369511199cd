// Stand-in for the engine: text label (text and colour kept, nothing drawn).
package com.badlogic.gdx.d.a.b;

import com.badlogic.gdx.d.a.b_2;

public class c extends b_2 {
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
		n_2.o = r;
		n_2.p = g;
		n_2.q = b;
		n_2.r_2 = a;
	}
}
