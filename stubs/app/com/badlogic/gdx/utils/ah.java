// Stand-in for the engine: scaling mode of an image.
package com.badlogic.gdx.utils;

public class ah {
	public static final ah stretch = new ah(), fill = new ah();
}
