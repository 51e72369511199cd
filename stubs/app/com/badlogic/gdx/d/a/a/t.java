// Stand-in for the engine: actions run one after another.
package com.badlogic.gdx.d.a.a;

import com.badlogic.gdx.d.a.a_2;

public class t extends a_2 {
	private a_2[] actions;
	private int current;

	public static t a(a_2... actions) {
		t action = new t();
		action.actions = actions;
		return action;
	}

	// When one finishes, the next one starts in the same step.
	@Override
	public void a(float delta) {
		while (current < actions.length) {
			a_2 action = actions[current];
			action.target = target;
			action.a(delta);
			if (!action.b())
				return;
			current++;
			delta = 0;
		}
	}

	@Override
	public boolean b() {
		return current >= actions.length;
	}
}
