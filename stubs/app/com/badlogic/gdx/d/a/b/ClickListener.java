// Stand-in for the engine: click listener.
package com.badlogic.gdx.d.a.b;

import com.badlogic.gdx.d.a.Actor;

public interface ClickListener {
	void click(Actor actor, float x, float y);
}
