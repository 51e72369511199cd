/*
 * A screen that owns a scene2d Stage at the design resolution, can be built from XML, and shares
 * input between its stage and an optional BaseScreen overlay. ScreenManager drives it: show when
 * it becomes current, updateOverlay and then render each frame, pause and resume with the app, and
 * endOverlay when it is left. On the back key the overlay may consume the press first; otherwise
 * the manager returns to the screen named by backName, or the app exits when there is none.
 */
package com.syberix.framework;

import android.opengl.GLES20;
import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.XmlElement;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.syberix.assets.ImageCache;

public class GameScreen implements InputProcessor {
	public Stage stage;
	public ScreenManager manager;
	/**
	 * Attached by ScreenManager.addScreen when a dialog is registered under this screen's name; it
	 * gets events, updates, touch-ups and back presses.
	 */
	public BaseScreen overlay;
	/**
	 * Set by ScreenManager.showScreen from its history; null marks a root screen, and then back
	 * exits the app.
	 */
	public String backName;
	public boolean running;
	public boolean hidden;
	public final String name;
	protected Color background;
	/**
	 * ScreenManager.create overwrites both values from frame.xml; only stages built afterwards use
	 * the new size.
	 */
	protected static float designWidth = 480;
	protected static float designHeight = 800;

	public GameScreen(String name) {
		stage = new Stage(designWidth, designHeight, true);
		running = false;
		hidden = true;
		this.name = name;
		// The root group draws without its own transform matrix.
		stage.getRoot().transform = false;
	}

	public static GameScreen create(XmlElement xml) {
		if (null == xml)
			return null;
		GameScreen s = null;
		String name = xml.getAttribute("name");
		// Dialog elements skip background handling; an element named neither Dialog nor Screen
		// yields null.
		if (xml.getName().equals("Dialog"))
			s = new DialogScreen(name);
		else {
			if (!xml.getName().equals("Screen"))
				return s;
			s = new GameScreen(name);

			// The string "null" is the default and means no background image. In that case
			// backcolor is read as a packed RGBA8888 int, default 0, and its alpha is forced to
			// opaque.
			String bg = xml.getAttribute("backgroundname", "null");
			int backcolor = xml.getIntAttribute("backcolor", 0);
			if (!bg.equals("null"))
				s.addActor(new Image(ImageCache.getRegion(bg)));
			else {
				Color color = new Color();
				Color.rgba8888ToColor(color, backcolor);
				color.a = 1.0f;
				s.setBackground(color);
			}
		}
		// Children that ActorFactory cannot build come back as null and are skipped.
		for (int i = 0; i < xml.getChildCount(); i++) {
			Actor a = ActorFactory.createActor(xml.getChild(i));
			if (null != a)
				s.addActor(a);
		}
		return s;
	}

	public Actor findActor(String actorname) {
		return stage != null ? stage.findActor(actorname) : null;
	}

	public void show() {
		running = true;
		if (null != overlay)
			overlay.show();
		// The clear colour is global GL state, so it is set again in resume as well as here.
		if (null != background) {
			Gdx.gl.glClearColor(background.r, background.g,
					background.b, background.a);
		}
	}

	public void render(float delta) {
		// Only screens with a background colour clear the buffer; screens without one draw over
		// what is already there.
		if (null != background) {
			Gdx.gl.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		}

		stage.draw();
	}

	public void resume() {
		hidden = false;
		// Resuming takes input back, and pause drops it by setting the processor to null.
		Gdx.input.setInputProcessor(this);
		if (null != overlay)
			overlay.resume();
		if (null != background) {
			Gdx.gl.glClearColor(background.r, background.g,
					background.b, background.a);
		}
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return stage.touchDragged(x, y, pointer);
	}

	@Override
	public boolean keyTyped(char k) {
		return false;
	}

	@Override
	public boolean keyDown(int keyCode) {
		return false;
	}

	public void pause() {
		hidden = true;
		Gdx.input.setInputProcessor(null);
		if (null != overlay)
			overlay.hide();
	}

	public ScreenManager getManager() {
		return manager;
	}

	public void endOverlay() {
		if (null != overlay)
			overlay.pause();
		running = false;
	}

	public void disposeStage() {
		if (null != stage)
			stage.dispose();
	}

	public void forwardEvent(int eventType) {
		if (null != overlay)
			overlay.onEvent(eventType);
	}

	public void updateOverlay(float delta) {
		stage.act(delta);
		if (overlay != null) {
			overlay.update(delta);
		}
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// The overlay sees each touch-up first and can consume it before the stage does.
		if (overlay != null)
			if (overlay.onTouchUp(x, y))
				return true;
		return stage.touchUp(x, y, pointer, button);
	}

	@Override
	public boolean keyUp(int keyCode) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (null == overlay || !overlay.onBackPressed()) {
				if (null != backName)
					manager.goBack(backName);
				else
					Gdx.app.exit();
			}
			// The back key is always reported as handled, even on the path that exits the app.
			return true;
		}
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return stage.touchDown(x, y, pointer, button);
	}

	public Stage getStage() {
		return stage;
	}

	public void addActor(Actor actor) {
		if (stage != null && actor != null)
			stage.addActor(actor);
	}

	public void setBackground(Color color) {
		background = color;
	}

	public void setOverlay(BaseScreen overlayScreen) {
		overlay = overlayScreen;
		// setOverlay must receive a non-null value, because it is dereferenced here.
		overlay.screen = this;
		// init runs only after the overlay's screen link is set.
		overlayScreen.init();
	}
}
