/*
 * Runs when the fade-out started by GoNextListener finishes and goes back to the "game" screen
 * through that listener's result screen.
 */
package com.syberix.screen;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

class LevelLoadListener implements OnActionCompleted{

	final GoNextListener owner;
	
	LevelLoadListener(GoNextListener listener){
		owner = listener;
				
	}
	
	@Override
	public void completed(Action action) {
		owner.owner.screen.manager.goBack("game");
	}
}
