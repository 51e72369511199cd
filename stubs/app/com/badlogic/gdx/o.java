// Stand-in for the engine: input receiver (screen pixels, y down).
package com.badlogic.gdx;

public interface o {
	boolean a(int keycode);
	boolean b(int keycode);
	boolean a(char character);
	boolean a(int x, int y, int pointer, int button);
	boolean b(int x, int y, int pointer, int button);
	boolean a(int x, int y, int pointer);
}
