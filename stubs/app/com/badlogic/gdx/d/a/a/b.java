// Stand-in for the engine: action that waits.
package com.badlogic.gdx.d.a.a;

import com.badlogic.gdx.d.a.a_2;

public class b extends a_2 {
	public static b b(float seconds) {
		b action = new b();
		action.duration = seconds;
		return action;
	}
}
