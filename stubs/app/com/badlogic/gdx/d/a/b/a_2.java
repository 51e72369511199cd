// Stand-in for the engine: click listener.
package com.badlogic.gdx.d.a.b;

import com.badlogic.gdx.d.a.Actor;

public interface a_2 {
	void a(Actor actor, float x, float y);
}
