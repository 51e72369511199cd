/*
 * Toggles sound and music from the menu's music button, swapping its image and flipping the menu's
 * musicOn flag.
 */
package com.syberix.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.syberix.assets.ImageCache;
import com.syberix.assets.SoundManager;
import com.syberix.ui.ImageButtonActor;

class MusicToggleListener implements ClickListener{

	final MenuScreen owner;
	
	MusicToggleListener(MenuScreen screen){
		owner = screen;
	}

	@Override
	public void click(Actor actor, float x, float y) {
		ImageButtonActor button = (ImageButtonActor)actor;
		// On: show "music_off", mute sounds, pause music, clear flag. Off: show "music_on", enable
		// both, set flag.
		if(owner.musicOn){		
			button.setRegion(ImageCache.getRegion("music_off"));
			SoundManager.muteSounds();
			SoundManager.pauseMusic();
			owner.musicOn = false;
		}
		else{
			button.setRegion(ImageCache.getRegion("music_on"));
			SoundManager.enableSounds();
			SoundManager.enableMusic();
			owner.musicOn = true;
		}
	}
	
}
