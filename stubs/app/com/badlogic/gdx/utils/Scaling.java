// Stand-in for the engine: scaling mode of an image.
package com.badlogic.gdx.utils;

public class Scaling {
	public static final Scaling stretch = new Scaling(), fill = new Scaling();
}
