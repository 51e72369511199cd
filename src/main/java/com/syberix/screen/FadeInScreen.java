/*
 * A screen that fades its whole stage in over 0.3 seconds on each resume and does nothing for the
 * other lifecycle calls.
 */
package com.syberix.screen;

import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.syberix.framework.BaseScreen;

public class FadeInScreen extends BaseScreen {

	@Override
	public void show() {

	}

	@Override
	public void onKeyDown(int keycode) {

	}

	@Override
	public void resume() {
		// Resetting the root alpha to 0 makes every resume start fully transparent.
		screen.getStage().getRoot().color.a = 0;
		screen.getStage().getRoot().action(FadeIn.$(0.3f));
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
		return true;
	}	
}
