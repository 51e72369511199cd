// Stand-in for the engine: completion listener of an action.
package com.badlogic.gdx.d.a;

public interface h {
	void a(a_2 action);
}
