// Stand-in for the engine: actions run in parallel.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class Parallel extends Action {
	private Action[] actions;

	public static Parallel $(Action... actions) {
		Parallel action = new Parallel();
		action.actions = actions;
		return action;
	}

	@Override
	public void act(float delta) {
		for (Action action : actions) {
			action.target = target;
			action.act(delta);
		}
	}

	@Override
	public boolean isDone() {
		for (Action action : actions)
			if (!action.isDone())
				return false;
		return true;
	}
}
