package com.syberix.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.syberix.framework.ScreenManager;

/**
 * The default button listener: it takes the clicked ImageButtonActor's uri and goes back to the
 * screen of that name, doing nothing when the uri is null.
 */
class UriClickListener implements ClickListener{

	@Override
	public void click(Actor actor, float x, float y) {
		ImageButtonActor target = (ImageButtonActor)actor;
		if(target.uri != null){
			ScreenManager.peekInstance().goBack(target.uri);
		}
	}
}
