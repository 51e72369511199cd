// Stand-in for the engine: action that waits.
package com.badlogic.gdx.d.a.a;

import com.badlogic.gdx.d.a.Action;

public class Delay extends Action {
	public static Delay $(float seconds) {
		Delay action = new Delay();
		action.duration = seconds;
		return action;
	}
}
