package com.syberix.framework;

/**
 * Overlay attached to a screen of the same name; gets its show, resume, pause, hide and frames.
 */
public abstract class BaseScreen {
	public GameScreen screen;

	public abstract void show();

	public abstract void onKeyDown(int keycode);

	public abstract void resume();

	public abstract void pause();

	public abstract void dispose();

	public abstract void hide();

	public void init() {
	}

	public void render(float delta) {
	}

	public void update(float delta) {
		render(delta);
	}

	public boolean onBackPressed() {
		return false;
	}

	public boolean onTouchUp(int x, int y) {
		return false;
	}

	public void onEvent(int eventType) {
		resume();
	}
}
