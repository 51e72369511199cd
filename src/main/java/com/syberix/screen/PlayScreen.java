package com.syberix.screen;

import app.ads2.AdManager2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.syberix.board.Board;
import com.syberix.framework.BaseScreen;
import com.syberix.ui.ImageButtonActor;

public class PlayScreen extends BaseScreen {

	
	@Override
	public void show() {
			
		ImageButtonActor pause = (ImageButtonActor)screen.findActor("pause");
		if(pause != null){
			pause.setListener(new PauseClickListener(this));
			pause.rotation = -15;
		}
		
	}

	@Override
	public void onKeyDown(int keycode) {
	}

	@Override
	public void resume() {
		Board board = (Board)screen.findActor("map");
		if(board != null){
			// A running board only had its timer paused, so it resumes; otherwise a fresh round
			// begins.
			if(board.isRunning()){
				board.resumeTimer();
			}
			else{
				board.begin();
			}
		}
		
			
		Label target = (Label)screen.findActor("target");
		if(target != null && board != null){
			target.setText(String.format("%d", board.scoreBoard.getLevelGoal()));
		}

		// The banner is hidden while play is active; pause moves it to the bottom instead.
		AdManager2.hideAd();
	}

	@Override
	public void pause() {
		Board board = (Board)screen.findActor("map");
		if(board != null && board.isRunning()){
			board.pauseTimer();
		}
		
		AdManager2.moveAdToBottom();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void hide() {
		Board board = (Board)screen.findActor("map");
		if(board != null && board.isRunning()){
			board.pauseTimer();
		}
	
		// Hiding this screen also pops the history back to the "pause" entry.
		screen.manager.goBack("pause");		
	}
	
}
