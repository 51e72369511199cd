// Stand-in for the engine: action moving its target to a position.
package com.badlogic.gdx.d.a.a;

import com.badlogic.gdx.d.a.a_2;

public class j extends a_2 {
	private float x, y, startX, startY;

	public static j a(float x, float y, float seconds) {
		j action = new j();
		action.x = x;
		action.y = y;
		action.duration = seconds;
		return action;
	}

	@Override
	protected void begin() {
		startX = target.e_3;
		startY = target.f_3;
	}

	@Override
	protected void update(float percent) {
		target.e_3 = startX + (x - startX) * percent;
		target.f_3 = startY + (y - startY) * percent;
	}
}
