package com.syberix.framework;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdContainer;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.syberix.board.Board;
import com.syberix.block.Block;
import com.syberix.fruitclear.MainActivity;
import com.syberix.ui.ImageButtonActor;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: Robolectric hosts MainActivity with the stand-in servers, the steps of -Dsteps
 * (tap x y, drag x1 y1 x2 y2, back, wait ms; design coordinates, y down) are applied, and what
 * shows is printed after each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class Start {
	private MainActivity activity;

	@Test
	public void run() {
		servers.AdServer.start();
		servers.H5Server.start();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The host shows the window, as a device does.
		activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
		// 6 s covers loading and the menu's fade-in before the first print.
		idle(6000);
		print("start");
		// An empty or unset property splits into one empty word, which is skipped below without a
		// print.
		ArrayDeque<String> words = new ArrayDeque<>(Arrays.asList(
				System.getProperty("steps", "").replaceAll("[;,]", " ").trim().split("\\s+")));
		while (!words.isEmpty() && !activity.isFinishing()) {
			String step = words.poll();
			if (step.equals("tap")) {
				// A missing or non-numeric argument throws NumberFormatException, since poll gives
				// null when no words are left.
				int x = num(words), y = num(words);
				step += " " + x + " " + y;
				touch(MotionEvent.ACTION_DOWN, x, y);
				idle(100);
				touch(MotionEvent.ACTION_UP, x, y);
			} else if (step.equals("drag")) {
				int x1 = num(words), y1 = num(words), x2 = num(words), y2 = num(words);
				step += " " + x1 + " " + y1 + " " + x2 + " " + y2;
				touch(MotionEvent.ACTION_DOWN, x1, y1);
				idle(50);
				// One move event between down and up, so the game sees a drag.
				touch(MotionEvent.ACTION_MOVE, x2, y2);
				idle(50);
				touch(MotionEvent.ACTION_UP, x2, y2);
			} else if (step.equals("back")) {
				// A direct call, not a key event; the backend passes such a call to the game as a
				// back key.
				activity.onBackPressed();
			} else if (step.equals("wait")) {
				int ms = num(words);
				step += " " + ms;
				idle(ms);
			} else {
				if (!step.isEmpty())
					System.out.println("unknown step: " + step);
				continue;
			}
			// Time for the step's transitions and animations (the game's intro takes about 4 s).
			if (!step.startsWith("wait"))
				idle(5000);
			print(step);
		}
	}

	private static int num(ArrayDeque<String> words) {
		return Integer.parseInt(words.poll());
	}

	private void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		View game = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// x and y go to the view as pixels, not scaled.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		game.dispatchTouchEvent(event);
		event.recycle();
	}

	private void print(String step) {
		StringBuilder out = new StringBuilder("== after " + step + "\n");
		// Once the activity is finishing, no screen is read.
		if (activity.isFinishing()) {
			System.out.println(out.append("the activity has finished"));
			return;
		}
		GameScreen screen = ScreenManager.getInstance().currentScreen;
		out.append("screen: ").append(screen == null ? "none" : screen.name).append('\n');
		if (screen != null)
			actors(screen.stage.getRoot(), out);
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		for (int n = 0; n < layout.getChildCount(); n++)
			if (layout.getChildAt(n) instanceof AdContainer)
				views(layout.getChildAt(n), "ad: ", out);
		System.out.print(out);
	}

	private static void actors(Group group, StringBuilder out) {
		for (Actor actor : group.children) {
			if (actor instanceof Label)
				out.append("label ").append(actor.name).append(": ").append(((Label) actor).text).append('\n');
			else if (actor instanceof ImageButtonActor) {
				out.append("button ").append(actor.name);
				for (Actor child : ((Group) actor).children)
					if (child instanceof Label)
						out.append(" \"").append(((Label) child).text).append('"');
				out.append(actor.visible ? "" : " (hidden)").append('\n');
			}
			if (actor instanceof Board) {
				Board board = (Board) actor;
				int rows = 0;
				// Rows are counted by probing column 0 until the cell lies outside the board.
				while (board.isInside(0, rows))
					rows++;
				out.append("board:\n");
				// The top row is printed first, so the output reads as the screen shows it.
				for (int r = rows - 1; r >= 0; r--) {
					out.append("  ");
					for (int col = 0; board.isInside(col, r); col++) {
						Block tile = board.getTile(col, r);
						// One letter per type, looked up by type, so a type above 8 throws; an
						// empty cell prints '.'.
						out.append(tile == null ? '.' : "RBPWGYGGG".charAt(tile.getType()));
					}
					out.append('\n');
				}
			} else if (actor instanceof Group && !(actor instanceof ImageButtonActor))
				actors((Group) actor, out);
		}
	}

	private static void views(View view, String indent, StringBuilder out) {
		out.append(indent).append(view.getClass().getSimpleName())
				.append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)");
		if (view instanceof TextView)
			out.append(" \"").append(((TextView) view).getText()).append('"');
		out.append('\n');
		if (view instanceof ViewGroup)
			for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++)
				views(((ViewGroup) view).getChildAt(n), "  " + indent, out);
	}
}
