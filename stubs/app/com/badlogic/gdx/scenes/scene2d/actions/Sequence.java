// Stand-in for the engine: actions run one after another.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class Sequence extends Action {
	private Action[] actions;
	private int current;

	public static Sequence $(Action... actions) {
		Sequence action = new Sequence();
		action.actions = actions;
		return action;
	}

	// When one finishes, the next one starts in the same step.
	@Override
	public void act(float delta) {
		while (current < actions.length) {
			Action action = actions[current];
			action.target = target;
			action.act(delta);
			if (!action.isDone())
				return;
			current++;
			delta = 0;
		}
	}

	@Override
	public boolean isDone() {
		return current >= actions.length;
	}
}
