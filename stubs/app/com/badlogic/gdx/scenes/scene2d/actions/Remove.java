// Stand-in for the engine: action removing its target from its parent.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class Remove extends Action {
	public static Remove $() {
		return new Remove();
	}

	@Override
	protected void update(float percent) {
		if (target.parent != null)
			target.parent.remove(target);
	}
}
