/*
 * Click handler for the menu's start button: it starts level 1 on the game board, then switches to
 * the "game" screen.
 */
package com.syberix.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.syberix.board.Board;

class StartClickListener implements ClickListener{

	final MenuScreen owner;
	
	StartClickListener(MenuScreen screen){
		owner = screen;
	}

	@Override
	public void click(Actor actor, float x, float y) {
		Board board = (Board)owner.screen.getManager().getScreen("game").findActor("map");
		// The level is started before the switch, so the game screen opens on a fresh level 1.
		board.startLevel(1);
		owner.screen.manager.setScreen("game", 1);
	}
	
}
