// Stand-in for the engine: action removing its target from its parent.
package com.badlogic.gdx.d.a.a;

import com.badlogic.gdx.d.a.a_2;

public class n extends a_2 {
	public static n f() {
		return new n();
	}

	@Override
	protected void update(float percent) {
		if (target.parent != null)
			target.parent.remove(target);
	}
}
