/*
 * Click handler for the menu's share button; it hands the score sharing to AdManager2.
 */
package com.syberix.screen;

import app.ads2.AdManager2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

class ShareClickListener implements ClickListener{

	final MenuScreen owner;
	
	ShareClickListener(MenuScreen screen){
		owner = screen;
	}

	@Override
	public void click(Actor actor, float x, float y) {				
		AdManager2.shareScore();		
	}
	
}
