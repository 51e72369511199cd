package com.syberix.screen;

import com.badlogic.gdx.d.a.Actor;
import com.badlogic.gdx.d.a.b.ClickListener;

class PauseClickListener implements ClickListener {

	final PlayScreen owner;	
	PauseClickListener(PlayScreen screen){
		owner = screen;
	}
	
	@Override
	public void click(Actor actor, float x, float y) {
		// Any click on the pause button returns the history to the "pause" entry.
		owner.manager.manager.goBack("pause");		
	}

}
