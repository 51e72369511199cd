// Stand-in for the engine: action moving its target by an offset.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class MoveBy extends Action {
	private float dx, dy, startX, startY;

	public static MoveBy $(float dx, float dy, float seconds) {
		MoveBy action = new MoveBy();
		action.dx = dx;
		action.dy = dy;
		action.duration = seconds;
		return action;
	}

	@Override
	protected void begin() {
		startX = target.x;
		startY = target.y;
	}

	@Override
	protected void update(float percent) {
		target.x = startX + dx * percent;
		target.y = startY + dy * percent;
	}
}
