// Stand-in for the engine: action scaling its target to a scale.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class ScaleTo extends Action {
	private float x, y, startX, startY;

	public static ScaleTo $(float x, float y, float seconds) {
		ScaleTo action = new ScaleTo();
		action.x = x;
		action.y = y;
		action.duration = seconds;
		return action;
	}

	@Override
	protected void begin() {
		startX = target.scaleX;
		startY = target.scaleY;
	}

	@Override
	protected void update(float percent) {
		target.scaleX = startX + (x - startX) * percent;
		target.scaleY = startY + (y - startY) * percent;
	}
}
