// Stand-in for the engine: actions run in parallel.
package com.badlogic.gdx.d.a.a;

import com.badlogic.gdx.d.a.a_2;

public class l extends a_2 {
	private a_2[] actions;

	public static l a(a_2... actions) {
		l action = new l();
		action.actions = actions;
		return action;
	}

	@Override
	public void a(float delta) {
		for (a_2 action : actions) {
			action.target = target;
			action.a(delta);
		}
	}

	@Override
	public boolean b() {
		for (a_2 action : actions)
			if (!action.b())
				return false;
		return true;
	}
}
