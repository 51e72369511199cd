// Stand-in for the engine: completion listener of an action.
package com.badlogic.gdx.d.a;

public interface OnActionCompleted {
	void completed(Action action);
}
