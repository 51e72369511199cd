// Stand-in for the engine: action fading its target in to alpha 1.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class FadeIn extends Action {
	private float start;

	public static FadeIn $(float seconds) {
		FadeIn action = new FadeIn();
		action.duration = seconds;
		return action;
	}

	@Override
	protected void begin() {
		start = target.color.a;
	}

	@Override
	protected void update(float percent) {
		target.color.a = start + (1 - start) * percent;
	}
}
