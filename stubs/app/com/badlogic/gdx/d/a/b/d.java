// Stand-in for the engine: label style.
package com.badlogic.gdx.d.a.b;

public class d {
	public d(com.badlogic.gdx.graphics.g2d.a_2 font, com.badlogic.gdx.graphics.b color) {
	}
}
