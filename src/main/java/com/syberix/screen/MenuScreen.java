/*
 * The main menu screen: each time it is shown it gives the start, music and share buttons their
 * listeners, skipping any that the layout lacks.
 */
package com.syberix.screen;

import com.syberix.framework.BaseScreen;
import com.syberix.ui.ImageButtonActor;

public class MenuScreen extends BaseScreen {

	/**
	 * The music state lives here rather than in the toggle listener, so it survives the new
	 * listeners that every show creates; it starts true whatever image the button has.
	 */
	public boolean musicOn = true;
	
	@Override
	public void show() {
		ImageButtonActor start = (ImageButtonActor)screen.findActor("start");
		ImageButtonActor music = (ImageButtonActor)screen.findActor("music_switch");
		ImageButtonActor share = (ImageButtonActor)screen.findActor("share");
		if(start != null){
			start.setListener(new StartClickListener(this));
		}
		if(music != null){
			music.setListener(new MusicToggleListener(this));
		}		
		if(share != null){
			share.setListener(new ShareClickListener(this));
		}		

	}

	@Override
	public void onKeyDown(int keycode) {
	}

	@Override
	public void resume() {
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
}
