// Stand-in for the engine: action rotating its target by an angle.
package com.badlogic.gdx.d.a.a;

import com.badlogic.gdx.d.a.a_2;

public class p extends a_2 {
	private float degrees, start;

	public static p a(float degrees, float seconds) {
		p action = new p();
		action.degrees = degrees;
		action.duration = seconds;
		return action;
	}

	@Override
	protected void begin() {
		start = target.rotation;
	}

	@Override
	protected void update(float percent) {
		target.rotation = start + degrees * percent;
	}
}
