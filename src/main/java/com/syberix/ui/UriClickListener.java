package com.syberix.ui;

import com.badlogic.gdx.d.a.Actor;
import com.badlogic.gdx.d.a.b.a_2;
import com.syberix.framework.ScreenManager;

class UriClickListener implements a_2{

	@Override
	public void a(Actor actor, float x, float y) {
		ImageButtonActor target = (ImageButtonActor)actor;
		// Buttons without a uri do nothing when clicked.
		if(target.uri != null){
			ScreenManager.peekInstance().goBack(target.uri);
		}
	}
}
