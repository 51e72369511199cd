/*
 * Click handler for the result screen's menu button: it resets the game board, then goes back to
 * the "menu" screen.
 */
package com.syberix.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.syberix.board.Board;

class GoMenuListener implements ClickListener {

	final ResultScreen owner;
	
	GoMenuListener(ResultScreen screen){
		owner = screen;		
	}
	
	@Override
	public void click(Actor actor, float x, float y) {				
		// The board is the "map" actor on the "game" screen; a missing one makes reset fail.
		Board board = (Board)owner.screen.getManager().getScreen("game").findActor("map");
		board.reset();
		owner.screen.manager.goBack("menu");	
	}
}
