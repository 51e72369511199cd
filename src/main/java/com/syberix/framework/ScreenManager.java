/*
 * Singleton application listener that loads screens from frame.xml, keeps them by name, and moves
 * between them using a history stack of up to 20 names that decides where back goes. create parses
 * the layout and shows an optional Loading screen. The asset loader's onComplete then builds the
 * first screen and the remaining screens of the Game element. Changes of screen are either
 * immediate or a 0.5 second fade-in of pendingScreen, which TransitionListener makes current when
 * the fade ends. Until then render updates and draws both the current and the pending screen.
 */
package com.syberix.framework;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlElement;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.syberix.assets.AssetLoader;
import com.syberix.assets.CompletionListener;
import com.syberix.assets.SoundManager;
import com.syberix.screen.FadeInScreen;
import com.syberix.screen.MenuScreen;
import com.syberix.screen.LoadingScreen;
import com.syberix.screen.PlayScreen;
import com.syberix.screen.ResultScreen;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

public class ScreenManager implements ApplicationListener, CompletionListener {

	protected HashMap<String, GameScreen> screens;
	/**
	 * BaseScreen logic keyed by screen name; addScreen attaches a matching entry as the screen's
	 * overlay, so dialogs must be registered before their screens.
	 */
	protected HashMap<String, BaseScreen> dialogs;
	protected GameScreen currentScreen;
	/**
	 * The screen being faded in; it is non-null only while a type 1 transition is running.
	 */
	protected GameScreen pendingScreen;
	private XmlReader xmlReader;
	private XmlElement root;
	private static ScreenManager instance = null;
	private float delta = 0;

	/**
	 * Names of shown screens, oldest first; historyCount is the stack depth and the capacity is
	 * 20.
	 */
	private String[] history = null;
	private int historyCount = 0;
	private int historyMax = 0;

	private ScreenManager() {
		super();
		history = new String[20];
		historyMax = 20;
		historyCount = 0;
	}

	void showScreen(GameScreen screen) {
		if (null == screen)
			return;

		if (null != currentScreen) {
			// The outgoing screen's overlay is paused before the history changes.
			currentScreen.endOverlay();
		}

		// if we are going back to a dialog, skip it .
		if (historyCount > 0) {
			// Example: history is [menu, pause] and pause is a DialogScreen; showing game first
			// drops pause, so game's back target becomes menu.
			final GameScreen gs = getScreen(history[historyCount - 1]);
			if (gs instanceof DialogScreen) {
				historyCount--;
			}
		}

		// if history contains this screen, ignore what after this.
		final String name = screen.name;
		// Example: history is [menu, game, result] and menu is shown; menu matches at index 0, so
		// the count drops to 0, menu gets backName null, and the history becomes [menu].
		for (int i = 0; i < historyCount; i++) {
			if (name.equals(history[i])) {
				historyCount = i;
				break;
			}
		}
		// if history is not empty, previous is parent
		if (historyCount > 0)
			screen.backName = history[historyCount - 1];
		else
			screen.backName = null;

		// if history is full. still go.
		if (historyCount < historyMax)
			history[historyCount++] = name;
		currentScreen = screen;
		currentScreen.show();
		// Input is routed to the new screen only after show has run.
		Gdx.input.setInputProcessor(currentScreen);
	}

	public static ScreenManager peekInstance() {
		return instance;
	}

	public static ScreenManager getInstance() {

		if (instance == null) {
			instance = new ScreenManager();
		}
		return instance;
	}

	public ScreenManager loadGame(XmlElement xml) {
		// The result is null in every case. Screens from the Game element's children are
		// registered only if the singleton already exists.
		if (null == xml || null == instance)
			return null;
		if (xml.getName().equals("Game")) {
			for (int i = 0; i < xml.getChildCount(); i++) {
				GameScreen s = GameScreen.create(xml.getChild(i));
				if (null != s)
					addScreen(s);
			}
		}
		return null;
	}

	public GameScreen getScreen(String name) {
		return screens.get(name);
	}

	@Override
	public void create() {
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(null);
		AssetLoader.load("data.xml");
		AssetLoader.instance.setListener(this);
		xmlReader = new XmlReader();
		screens = new HashMap<>(10, 20.0f);
		dialogs = new HashMap<>(10, 20.0f);
		// Dialogs are registered before any screen is added, so addScreen can attach them as
		// overlays.
		addDialog("loading", new LoadingScreen());
		addDialog("game", new PlayScreen());
		addDialog("menu", new MenuScreen());
		addDialog("pause", new FadeInScreen());
		addDialog("result", new ResultScreen());

		try {
			root = xmlReader.parse(new InputStreamReader(Gdx.files.internal("frame.xml").read(),
					"UTF-8"));
			if (null != root) {
				if (root.getName().equals("Game")) {
					// The design size has to be set before any GameScreen is built, because each
					// stage takes its size at construction.
					GameScreen.designWidth = root.getIntAttribute("width", 480);
					GameScreen.designHeight = root.getIntAttribute("height", 800);
					final XmlElement loadingcomponent = root.getChildByName("Loading");
					if (null != loadingcomponent) {
						final GameScreen s = GameScreen.create(loadingcomponent.getChild(0));
						if (null != s) {
							addScreen(s);
							// The loading screen is shown at once, with no fade.
							setScreen(s, 0);
						}
						// Removing the element stops loadGame from building it again as a normal
						// screen.
						root.removeChild(loadingcomponent);
					} else {
						// Without a Loading element the first screen is built straight away
						// instead of waiting for the asset loader.
						onComplete();
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void resize(int width, int height) {}

	public void setScreen(GameScreen screen, int eventType) {
		if (screen != null) {
			// The event type goes to the overlay first. A value of 0 switches screens at once, 1
			// starts a fade, and any other value only forwards the event.
			screen.forwardEvent(eventType);
			if (0 == eventType) {
				showScreen(screen);
			} else if (1 == eventType) {
				// Input stays off during the fade until showScreen gives it to the new screen.
				Gdx.input.setInputProcessor(null);
				final Action action = FadeIn
						.$(0.5f);
				pendingScreen = screen;
				// The root alpha starts at zero so the fade-in begins from invisible.
				pendingScreen.stage.getRoot().color.a = 0.0f;
				pendingScreen.stage.getRoot().action(action);
				action.setCompletionListener(new TransitionListener(this));
			}
		}
	}

	public void setScreen(String name, int eventType) {
		GameScreen screen = getScreen(name);
		setScreen(screen, eventType);
	}

	public boolean addScreen(GameScreen screen) {
		boolean result = false;

		if (null != screens && null != screen && null != screen.name) {

			// A screen registered under an existing name replaces the earlier one.
			screens.put(screen.name, screen);
			result = true;

			BaseScreen bs = dialogs.get(screen.name);
			if (null != bs) {
				screen.setOverlay(bs);
			}
			screen.manager = this;
		}
		return result;
	}

	public boolean addDialog(String name, BaseScreen s) {
		boolean result = false;
		if (null != dialogs && null != name && null != s) {
			dialogs.put(name, s);
			result = true;
		}
		return result;
	}

	@Override
	public void render() {
		delta = Gdx.graphics.getDeltaTime();
		SoundManager.advanceTime(delta);
		if (currentScreen != null) {
			currentScreen.updateOverlay(delta);
		}
		// The pending screen is updated and drawn after the current one, so it fades in on top of
		// it.
		if (pendingScreen != null) {
			pendingScreen.updateOverlay(delta);
		}
		if (currentScreen != null) {
			currentScreen.render(delta);
		}
		if (pendingScreen != null) {
			pendingScreen.render(delta);
		}
	}

	public void goBack(String name) {
		final GameScreen screen = getScreen(name);
		setScreen(screen, 0);
	}

	@Override
	public void pause() {
		Gdx.input.setInputProcessor(null);
		if (null != currentScreen) {
			currentScreen.pause();
			currentScreen.hidden = true;
		}
	}

	@Override
	public void resume() {
		Gdx.input.setInputProcessor(currentScreen);
		if (null != currentScreen) {
			currentScreen.resume();
			currentScreen.hidden = false;
		}
	}

	@Override
	public void dispose() {
		if (null != currentScreen && true == currentScreen.running)
			currentScreen.endOverlay();
		for (GameScreen gs : screens.values()) {
			if (null != gs)
				gs.disposeStage();
		}
		AssetLoader.dispose();
		Gdx.input.setInputProcessor(null);
		screens.clear();
		dialogs.clear();
		// Clearing the singleton makes getInstance build a fresh manager next time.
		instance = null;
	}

	@Override
	public void onComplete() {
		if (root != null) {
			GameScreen s = null;
			// Building the first screen starts from an empty history.
			historyCount = 0;
			// The FirstScreen element's child is used when present, otherwise root's first child;
			// either way that element is removed before loadGame registers the rest.
			final XmlElement firstscreen = root.getChildByName("FirstScreen");
			if (null != firstscreen) {
				s = GameScreen.create(firstscreen.getChild(0));
				if (null == s)
					return;
				root.removeChild(firstscreen);
			} else {
				s = GameScreen.create(root.getChild(0));
				if (null == s)
					return;
				root.removeChild(0);
			}
			loadGame(root);
			addScreen(s);
			// The first screen is a root, so back from it exits the app.
			s.backName = null;
			// The first screen fades in, and TransitionListener shows it when the fade completes.
			setScreen(s, 1);
			SoundManager.playLoopingSound("back", true);
		}
	}

}
