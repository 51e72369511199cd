// Stand-in for the engine: action fading its target out to alpha 0.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class FadeOut extends Action {
	private float start;

	public static FadeOut $(float seconds) {
		FadeOut action = new FadeOut();
		action.duration = seconds;
		return action;
	}

	@Override
	protected void begin() {
		start = target.color.a;
	}

	@Override
	protected void update(float percent) {
		target.color.a = start * (1 - percent);
	}
}
