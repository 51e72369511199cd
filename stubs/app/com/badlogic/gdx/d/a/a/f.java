// Stand-in for the engine: action fading its target out to alpha 0.
package com.badlogic.gdx.d.a.a;

import com.badlogic.gdx.d.a.a_2;

public class f extends a_2 {
	private float start;

	public static f c(float seconds) {
		f action = new f();
		action.duration = seconds;
		return action;
	}

	@Override
	protected void begin() {
		start = target.color.r_2;
	}

	@Override
	protected void update(float percent) {
		target.color.r_2 = start * (1 - percent);
	}
}
