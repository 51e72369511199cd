package com.syberix.screen;

import com.badlogic.gdx.d.a.Actor;
import com.badlogic.gdx.d.a.b.a_2;

class PauseClickListener implements a_2 {

	final PlayScreen owner;	
	PauseClickListener(PlayScreen screen){
		owner = screen;
	}
	
	@Override
	public void a(Actor actor, float x, float y) {
		// Any click on the pause button returns the history to the "pause" entry.
		owner.manager.manager.goBack("pause");		
	}

}
