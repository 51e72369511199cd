// Stand-in for the engine: click listener.
package com.badlogic.gdx.d.a.b;

import com.badlogic.gdx.d.a.b_2;

public interface a_2 {
	void a(b_2 actor, float x, float y);
}
