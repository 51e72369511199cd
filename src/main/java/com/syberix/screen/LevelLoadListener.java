package com.syberix.screen;

import com.badlogic.gdx.d.a.a_2;
import com.badlogic.gdx.d.a.h;

class LevelLoadListener implements h{

	final GoNextListener owner;
	
	LevelLoadListener(GoNextListener listener){
		owner = listener;
				
	}
	
	@Override
	public void a(a_2 action) {
		// When the fade-out ends, the history returns to the game screen.
		owner.owner.manager.manager.goBack("game");
	}
}
