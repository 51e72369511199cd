/*
 * Draws a dialog on top of the screen it was opened from. show resolves that screen from backName,
 * and render draws it first and then the dialog's stage over it. The stage starts with a
 * translucent dim layer that covers the full design area.
 */
package com.syberix.framework;

import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.syberix.assets.ImageCache;

public class DialogScreen extends GameScreen { 
	public GameScreen previous;
	Image dimLayer = new Image(ImageCache.getRegion("dialog_back"), Scaling.fill);
	public DialogScreen(String name) {
		super(name);
		 
		dimLayer.width = GameScreen.designWidth;
		dimLayer.height = GameScreen.designHeight;
		// At 70 percent opacity the dim layer darkens the screen drawn underneath while leaving it
		// visible.
		dimLayer.color.a = 0.7f;
		dimLayer.layout();
		addActor(dimLayer);
	}
	
	@Override
	public void show(){ 
		// ScreenManager.showScreen sets backName before calling show, so this finds the screen
		// below in history; a null backName leaves no backdrop.
		previous = manager.getScreen(backName);
		super.show();
		
	}
	@Override
	public void render(float d){
		// The dialog has no background colour, so GameScreen.render does not clear, and the dialog
		// draws over this frame.
		if(previous != null)
			previous.render(d);
		super.render(d);
	}
	@Override
	public void resume(){
		super.resume();
	}
}
