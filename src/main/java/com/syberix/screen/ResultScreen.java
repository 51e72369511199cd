/*
 * The end-of-level screen. Show wires the next and menu buttons. Resume fades the stage in over
 * 0.5 seconds, writes the game board's points into the "mark" label, and, depending on whether the
 * level is complete, shows or hides the next button and sets the "target" label's text and color.
 * Back does the same as the menu button.
 */
package com.syberix.screen;

import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.syberix.board.Board;
import com.syberix.framework.BaseScreen;
import com.syberix.framework.ScreenManager;
import com.syberix.ui.ImageButtonActor;

public class ResultScreen extends BaseScreen {

	@Override
	public void show() {
		ImageButtonActor next = (ImageButtonActor)screen.findActor("go_next");
		ImageButtonActor back = (ImageButtonActor)screen.findActor("go_menu");
		if(back != null){
			back.setListener(new GoMenuListener(this));
		}
		if(next != null){
			next.setListener(new GoNextListener(this));
		}
	}

	@Override
	public void onKeyDown(int keycode) {

	}
	
	@Override
	public void resume() {
		screen.getStage().getRoot().color.a = 0;
		screen.getStage().getRoot().action(FadeIn.$(0.5f));
		
		
		Label mark = (Label)screen.findActor("mark");
		// The board is read through the ScreenManager instance, from the "map" actor of the "game"
		// screen.
		Board board = (Board)ScreenManager.peekInstance().getScreen("game").findActor("map");
		if(mark != null && board != null){
			// The points are written as a plain decimal integer, for example 1250 becomes "1250".
			mark.setText(String.format("%d", board.scoreBoard.getPoints()));
		}
		
		Label target  = (Label)screen.findActor("target");
		ImageButtonActor next = (ImageButtonActor)screen.findActor("go_next");
	    // Without the board, the target label or the next button there is nothing more to show.
	    if(board == null || target == null || next == null){
	    	return;
	    }
	    // Only a completed level shows the next button and gets red text; otherwise the button is
	    // hidden and the text is green.
	    if(board.scoreBoard.isLevelComplete()){
	    	next.visible = true;
	    	target.setText("\u5b8c\u6210\u76ee\u6807");
			target.color.r = 1.0f;
			target.setColor(1, 0, 0, 1);
	    }
	    else{
	    	next.visible = false;
	    	target.setText("\u672a\u5b8c\u6210\u76ee\u6807");
	    	target.setColor(0,1,0,1);	    	
	    }
	}

	@Override
	public void pause() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void hide() {

	}
	
	@Override
	public boolean onBackPressed(){
		// Same steps as GoMenuListener: reset the board, then go back to "menu".
		Board board = (Board)screen.getManager().getScreen("game").findActor("map");
		board.reset();

		screen.manager.goBack("menu");
		return true;
	}
}
