/*
 * Click handler for the play screen's pause button; it goes back to the "pause" screen.
 */
package com.syberix.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

class PauseClickListener implements ClickListener {

	final PlayScreen owner;	
	PauseClickListener(PlayScreen screen){
		owner = screen;
	}
	
	@Override
	public void click(Actor actor, float x, float y) {
		owner.screen.manager.goBack("pause");		
	}

}
