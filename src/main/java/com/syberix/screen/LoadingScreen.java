package com.syberix.screen;

import com.syberix.assets.AssetLoader;
import com.syberix.framework.BaseScreen;

public class LoadingScreen extends BaseScreen {

	@Override
	public void show() {
		
	}

	@Override
	public void render(float delta) {

		// The loader may not exist yet, so its per-frame update is skipped until it does.
		if(AssetLoader.instance != null){
			AssetLoader.instance.update();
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

	@Override
	public boolean onBackPressed(){
		// Returning true consumes the back key, so it does nothing on this screen.
		return true;
	}	
}
