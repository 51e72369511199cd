// Stand-in for the engine: action that waits.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class Delay extends Action {
	public static Delay $(float seconds) {
		Delay action = new Delay();
		action.duration = seconds;
		return action;
	}
}
