package com.syberix.framework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.AssetFile;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.syberix.assets.AssetLoader;
import com.syberix.assets.FontCache;
import com.syberix.assets.ImageCache;
import com.syberix.assets.SoundManager;
import com.syberix.block.Block;
import com.syberix.board.Board;
import com.syberix.fruitclear.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameJobsTest {

	ActivityController<MainActivity> ctl;
	ScreenManager sm;
	View view;

	void start() {
		MathUtils.random.setSeed(7);
		ctl = Robolectric.buildActivity(MainActivity.class).setup();
		sm = ScreenManager.peekInstance();
		// The game's view is the first child of the activity's first layout child; touches are
		// sent to it directly.
		view = ((ViewGroup) ((ViewGroup) ctl.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		run(50);
	}

	/**
	 * Tears down the activity even when an assert failed, before the next test builds one.
	 */
	@After
	public void stop() {
		if (ctl != null)
			ctl.pause().stop().destroy();
	}

	void run(int ms) {
		// The main looper runs only while idled here; 50 ms is about three frames of 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	String screen() {
		return sm.currentScreen.name;
	}

	// x, y: design units, y down
	void touch(int action, float x, float y) {
		// Design units are scaled to the view's pixels: with a view 960 pixels wide, x = 240
		// becomes 480.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480, y * view.getHeight() / 800, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		run(50);
	}

	void tap(String actor) {
		Actor a = sm.currentScreen.findActor(actor);
		// Actor y counts up from the bottom of the 800-high stage and touch y counts down, hence
		// 800 - y.
		tap(a.x + a.width / 2, 800 - a.y - a.height / 2);
	}

	// the board lies at 0, 160 with cells 480 / 7 wide
	void tapCell(int c, int r) {
		// 640 = 800 - 160, the board's top edge counted from the top; row 0 is the lowest row, its
		// centre at 640 - 34.3 = 605.7.
		tap((c + .5f) * 480 / 7, 640 - (r + .5f) * 480 / 7);
	}

	void back() {
		// Both down and up are sent, as a real key press gives.
		ctl.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ctl.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(50);
	}

	String text(String screen, String label) {
		return ((Label) sm.getScreen(screen).findActor(label)).text;
	}

	Board board() {
		return (Board) sm.getScreen("game").findActor("map");
	}

	// Starts level 1 from the menu and waits until the board is full and at rest.
	Board play() {
		// 1500 ms lets loading and the menu's fade-in finish before start is tapped.
		run(1500);
		tap("start");
		waitFull();
		return board();
	}

	boolean full() {
		for (int i = 0; i < 49; i++)
			if (board().getTile(i % 7, i / 7) == null || board().getTile(i % 7, i / 7).getState() != 3)
				return false;
		return true;
	}

	void waitFull() {
		// Waits up to 10 s, in 100 ms steps.
		for (int t = 0; t < 100 && !full(); t++)
			run(100);
		assertTrue(full());
	}

	// Types (c + 2r) % 5 have no two alike side by side; 5s at (0, 0), (1, 0), (2, 1) give one move.
	void pattern(Board b, boolean move) {
		for (int i = 0; i < 49; i++)
			b.getTile(i % 7, i / 7).setType(move && (i < 2 || i == 9) ? 5 : (i % 7 + 2 * (i / 7)) % 5);
	}

	Music music(String name) throws Exception {
		Field f = SoundManager.class.getDeclaredField("sounds");
		f.setAccessible(true);
		// Reads SoundManager's private static map by reflection; renaming the field "sounds"
		// breaks this.
		return (Music) ((Map) f.get(null)).get(name);
	}

	@Test
	public void launchShowsLoadingThenFadesInMenuWithMusic() throws Exception {
		start();
		assertEquals("loading", screen());
		assertNotNull(ImageCache.getRegion("loading"));
		assertNull(ImageCache.getRegion("block_red"));
		// Waits up to 1.6 s for the menu to become the pending screen.
		for (int t = 0; t < 100 && sm.pendingScreen == null; t++)
			run(16);
		assertEquals("loading", screen());
		assertEquals("menu", sm.pendingScreen.name);
		assertTrue(sm.pendingScreen.stage.getRoot().color.a < 1);
		assertNotNull(ImageCache.getRegion("block_red"));
		run(600);
		assertEquals("menu", screen());
		assertNull(sm.pendingScreen);
		assertEquals(1, sm.currentScreen.stage.getRoot().color.a, 0);
		assertTrue(music("back").looping);
	}

	@Test
	public void startShowsLevelOneIntroThenFullBoardAndRunningTimer() {
		start();
		run(1500);
		tap("start");
		run(600);
		assertEquals("game", screen());
		Board b = board();
		assertEquals(3, b.children.size());
		assertNull(b.getTile(0, 0));
		assertEquals("1", text("game", "level"));
		assertEquals("0", text("game", "mark"));
		assertEquals("1000", text("game", "target"));
		assertEquals("02:00", text("game", "time"));
		waitFull();
		assertEquals("" + b.scoreBoard.getPoints(), text("game", "mark"));
		String time = text("game", "time");
		// Some time has run by the time the board is full, so the timer reads 01:5x.
		assertTrue(time, time.startsWith("01:5"));
		run(2000);
		assertNotEquals(time, text("game", "time"));
	}

	@Test
	public void playSwapsClearsRefillsSwapsBackReshufflesAndHints() {
		start();
		Board b = play();
		pattern(b, true);
		long points = b.scoreBoard.getPoints();
		// Swapping (2, 1) with (2, 0) lines up three 5s in row 0: 3 tiles, 15 points.
		tapCell(2, 1);
		tapCell(2, 0);
		run(300);
		assertEquals(points + 15, b.scoreBoard.getPoints());
		assertEquals("" + (points + 15), text("game", "mark"));
		assertEquals(4, b.getTile(0, 0).getState());
		waitFull();
		// no move left: a drag to the right matches nothing and swaps back, then all tiles clear
		pattern(b, false);
		Block x = b.getTile(4, 4), y = b.getTile(5, 4);
		// A drag from the centre of (4, 4) to the centre of (5, 4), with no move events in
		// between.
		touch(MotionEvent.ACTION_DOWN, 4.5f * 480 / 7, 640 - 4.5f * 480 / 7);
		touch(MotionEvent.ACTION_UP, 5.5f * 480 / 7, 640 - 4.5f * 480 / 7);
		run(100);
		assertSame(x, b.getTile(5, 4));
		run(600);
		assertSame(x, b.getTile(4, 4));
		assertSame(y, b.getTile(5, 4));
		assertEquals(4, b.getTile(6, 6).getState());
		waitFull();
		run(4500);
		Actor hint = null;
		for (Actor a : b.children)
			if (a instanceof Image && a.visible)
				hint = a;
		assertSame(ImageCache.getRegion("switch"), ((Image) hint).region);
	}

	@Test
	public void timeUpShowsResultWithNextOnlyWhenGoalReached() {
		start();
		Board b = play();
		// 1000 points reach the level 1 goal.
		b.scoreBoard.addPoints(1000);
		// 1 s left, so time runs out within the 1.5 s wait.
		b.timeBar.reset(1);
		b.timeBar.resume();
		run(1500);
		assertEquals("result", screen());
		assertEquals("" + b.scoreBoard.getPoints(), text("result", "mark"));
		assertEquals("\u5b8c\u6210\u76ee\u6807", text("result", "target"));
		tap("go_next");
		run(400);
		assertEquals("game", screen());
		assertEquals("2", text("game", "level"));
		assertEquals("2000", text("game", "target"));
		waitFull();
		b.timeBar.reset(1);
		b.timeBar.resume();
		run(1500);
		assertEquals("result", screen());
		assertEquals("\u672a\u5b8c\u6210\u76ee\u6807", text("result", "target"));
		// Without the goal reached, go_next leaves the result screen showing.
		tap("go_next");
		assertEquals("result", screen());
		tap("go_menu");
		assertEquals("menu", screen());
		// Going to the menu empties the board and stops it.
		assertNull(b.getTile(3, 3));
		assertFalse(b.isRunning());
	}

	@Test
	public void pauseStopsTimerUntilResumedAndOpensWhenAppGoesToBackground() {
		start();
		Board b = play();
		tap("pause");
		assertEquals("pause", screen());
		assertFalse(b.touchable);
		String time = text("game", "time");
		tap("resume");
		assertEquals("game", screen());
		assertTrue(b.touchable);
		run(2000);
		assertNotEquals(time, text("game", "time"));
		// The app going to the background opens the pause screen.
		ctl.pause();
		assertEquals("pause", screen());
		assertFalse(b.touchable);
		ctl.resume();
		tap("to_menu");
		assertEquals("menu", screen());
	}

	@Test
	public void musicSwitchFlipsImageAndSound() throws Exception {
		start();
		run(1500);
		Group music = (Group) sm.currentScreen.findActor("music_switch");
		tap("music_switch");
		assertSame(ImageCache.getRegion("music_off"), ((Image) music.children.get(0)).region);
		assertEquals(0, music("back").volume, 0);
		// With music off, playMusic is expected to return false.
		assertFalse(SoundManager.playMusic("button_down", false));
		tap("music_switch");
		run(200);
		assertSame(ImageCache.getRegion("music_on"), ((Image) music.children.get(0)).region);
		assertEquals(1, music("back").volume, 0);
		assertTrue(SoundManager.playMusic("button_down", false));
	}

	@Test
	public void shareOpensChooser() {
		start();
		run(1500);
		tap("share");
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(ctl.get()).getNextStartedActivity().getAction());
	}

	@Test
	public void backGoesToParentIsSwallowedOnLoadingAndPauseAndLeavesOnMenu() {
		start();
		back();
		assertEquals("loading", screen());
		play();
		tap("pause");
		back();
		assertEquals("pause", screen());
		tap("resume");
		back();
		assertEquals("menu", screen());
		assertFalse(ctl.get().isFinishing());
		back();
		assertTrue(ctl.get().isFinishing());
	}

	@Test
	public void historyCutsCyclesSkipsDialogsAndGoesOnWhenFull() {
		start();
		run(1500);
		GameScreen a = new GameScreen("a"), d = new DialogScreen("d"), b = new GameScreen("b");
		for (GameScreen s : new GameScreen[] {a, d, b})
			sm.addScreen(s);
		sm.showScreen(a);
		sm.showScreen(d);
		sm.showScreen(b);
		// The dialog is skipped: b goes back to a, not to d.
		assertEquals("a", b.backName);
		sm.showScreen(a);
		// Showing a again cuts the cycle, so a goes back to the menu as at first.
		assertEquals("menu", a.backName);
		GameScreen s = null;
		for (int i = 0; i < 20; i++)
			sm.addScreen(s = new GameScreen("s" + i));
		for (int i = 0; i < 20; i++)
			sm.showScreen(sm.getScreen("s" + i));
		assertSame(s, sm.currentScreen);
		assertEquals("s17", s.backName);
	}

	@Test
	public void assetLoaderLoadsImmediateAtOnceQueuedOnUpdateAndFailsOnMissingAtlasRegion() {
		start();
		AssetLoader.dispose();
		AssetLoader.load("data.xml");
		assertNotNull(ImageCache.getRegion("loading"));
		assertNotNull(FontCache.getFont("little"));
		assertNull(ImageCache.getRegion("block_red"));
		int[] done = new int[1];
		AssetLoader.instance.setListener(() -> done[0]++);
		// update() returns true once the queue is empty; the extra call must not call the listener
		// again, so done stays 1.
		while (!AssetLoader.instance.update())
			;
		AssetLoader.instance.update();
		assertEquals(64, ImageCache.getRegion("block_red").width);
		assertEquals(1, done[0]);
		AndroidApplication real = Gdx.files;
		// The fake serves t.xml and t.atlas from strings and every other path from the assets; the
		// finally block puts the real files back.
		Gdx.files = new AndroidApplication() {
			@Override
			public AssetFile internal(String path) {
				String s = path.equals("t.xml") ? "<a><atlas path='t.atlas'><img name='r' path='red'/><img name='x' path='none'/></atlas></a>"
						: path.equals("t.atlas") ? "img/block_red.png\nred\nxy: 0, 0\nsize: 8, 8\n" : null;
				return new AssetFile(real.getAssets(), path) {
					@Override
					public InputStream read() {
						return s == null ? super.read() : new ByteArrayInputStream(s.getBytes());
					}
				};
			}
		};
		AssetLoader.load("t.xml");
		try {
			while (!AssetLoader.instance.update())
				;
			fail();
		} catch (RuntimeException ex) {
			// The error names the region that the atlas lacks; region r is still expected to be
			// loaded.
			assertTrue(ex.getMessage(), ex.getMessage().contains("none"));
		} finally {
			Gdx.files = real;
		}
		assertEquals(8, ImageCache.getRegion("r").width);
	}
}
