/*
 * Click handler for the result screen's next button: it starts the level after the current one on
 * the game board, fades the result stage out, and LevelLoadListener switches to the game screen.
 */
package com.syberix.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.syberix.board.Board;

class GoNextListener implements ClickListener {

	final ResultScreen owner;
	
	GoNextListener(ResultScreen screen){
		owner = screen;		
	}
	
	@Override
	public void click(Actor actor, float x, float y) {				
		Board board = (Board)owner.screen.getManager().getScreen("game").findActor("map");
		// The next level is set up before the fade, so the board is ready when the game screen
		// shows.
		board.startLevel(board.scoreBoard.getLevel()+1);
		
		if(owner.screen != null){
			
			// Fade out, then switch to the game screen once the action completes
			Action fadeOut = FadeOut.$(0.3f);
			owner.screen.getStage().getRoot().action(fadeOut);
			fadeOut.setCompletionListener(new LevelLoadListener(this));
			
		}
		
	}
}
