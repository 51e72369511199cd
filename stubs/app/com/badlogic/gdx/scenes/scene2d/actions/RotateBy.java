// Stand-in for the engine: action rotating its target by an angle.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RotateBy extends Action {
	private float degrees, start;

	public static RotateBy $(float degrees, float seconds) {
		RotateBy action = new RotateBy();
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
