package com.syberix.board;

import static org.junit.Assert.*;

import android.graphics.Point;

import com.syberix.block.Block;
import com.syberix.block.BlockFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {

	/**
	 * Cell side in board units: 480 / 7 is about 68.57.
	 */
	static final float CELL = 480 / 7f;
	Board b;

	// A full 7 x 7 board at rest, playing, with types (c + 2r) % 5 (no two alike side by side);
	// the cells given as column, row pairs get type 5.
	Board fill(int... fives) {
		// A fixed seed makes any draw through MathUtils.random repeat from run to run.
		MathUtils.random.setSeed(3);
		b = new Board("map", 0, 0, 480, 480, 7, 7);
		for (int i = 0; i < 49; i++) {
			// Type (c + 2r) % 5, so cell (3, 1) gets (3 + 2) % 5 = 0.
			Block t = BlockFactory.obtain((i % 7 + 2 * (i / 7)) % 5, CELL, CELL);
			b.cellToPosition(i % 7, i / 7, b.tmpPosition);
			t.x = b.tmpPosition.x;
			t.y = b.tmpPosition.y;
			b.setTile(i % 7, i / 7, t);
			b.addActor(t);
		}
		for (int i = 0; i < fives.length; i += 2)
			b.getTile(fives[i], fives[i + 1]).setType(5);
		b.timeBar.reset(120);
		b.running = true;
		b.paused = false;
		return b;
	}

	void run(float seconds) {
		// Steps of 1/60 s, so run(.6f) is about 36 frames; the float sum may add or drop one.
		for (float t = 0; t < seconds; t += 1 / 60f)
			b.act(1 / 60f);
	}

	// Runs frames until every cell holds a tile at rest in its place.
	void settle() {
		// 1200 frames is 20 s at 60 frames a second; the assert fails the test if the board is
		// still moving then.
		for (int n = 0; n < 1200 && !atRest(); n++)
			b.act(1 / 60f);
		assertTrue(atRest());
	}

	boolean atRest() {
		for (int i = 0; i < 49; i++) {
			Block t = b.getTile(i % 7, i / 7);
			// Positions are floats after falling, hence the .01 tolerance on the row.
			if (t == null || t.getState() != 3 || Math.abs(t.y - i / 7 * CELL) > .01f)
				return false;
		}
		return true;
	}

	@Test
	public void clearMatchesLineOfThreeAndLShapeButNotAlone() {
		fill(0, 0, 1, 0, 2, 0);
		// A lone tile clears nothing; three 5s in a row clear 3 tiles at 5 points each, 15 in all.
		assertEquals(0, b.clearMatches(b.getTile(4, 4)));
		assertEquals(3, b.clearMatches(b.getTile(1, 0)));
		assertEquals(15, b.scoreBoard.getPoints());
		assertEquals(4, b.getTile(0, 0).getState());
		assertEquals(4, b.getTile(2, 0).getState());
		assertEquals(3, b.getTile(3, 0).getState());
		fill(0, 0, 1, 0, 2, 0, 0, 1, 0, 2);
		// The L of five 5s on a fresh board gives 5 x 5 = 25.
		assertEquals(5, b.clearMatches(b.getTile(0, 0)));
		assertEquals(25, b.scoreBoard.getPoints());
	}

	@Test
	public void trySwapNeedsNeighboursAndSwapsBackWithoutMatch() {
		fill(0, 0, 1, 0, 2, 1);
		Block x = b.getTile(4, 4), y = b.getTile(5, 4);
		// A diagonal tile, a tile two cells away and the tile itself are refused.
		assertFalse(b.trySwap(x, b.getTile(5, 5)));
		assertFalse(b.trySwap(x, b.getTile(6, 4)));
		assertFalse(b.trySwap(x, x));
		assertTrue(b.trySwap(x, y));
		assertSame(x, b.getTile(5, 4));
		run(.6f);
		assertSame(x, b.getTile(4, 4));
		assertSame(y, b.getTile(5, 4));
		assertEquals(3, x.getState());
		assertEquals(4 * CELL, x.x, .01f);
		assertEquals(5 * CELL, y.x, .01f);
		assertEquals(0, b.scoreBoard.getPoints());
	}

	@Test
	public void findHintGivesTheMoveOrNone() {
		Point[] hint = fill(0, 0, 1, 0, 2, 1).findHint();
		assertEquals(new Point(2, 1), hint[0]);
		assertEquals(new Point(2, 0), hint[1]);
		hint = fill(0, 0, 2, 0, 1, 1).findHint(); // X ? X in a row
		assertEquals(new Point(1, 1), hint[0]);
		assertEquals(new Point(1, 0), hint[1]);
		hint = fill(0, 0, 0, 2, 1, 1).findHint(); // X ? X in a column
		assertEquals(new Point(1, 1), hint[0]);
		assertEquals(new Point(0, 1), hint[1]);
		assertNull(fill().findHint());
	}

	@Test
	public void clearedTileIsFilledFromAboveAndRefilledAtTheTop() {
		fill(0, 0, 1, 0, 2, 1);
		Block above = b.getTile(3, 4);
		// Column 3 drops: (3, 4) falls into (3, 3), and (3, 5) takes the tile from (3, 6), type (3
		// + 12) % 5 = 0.
		b.getTile(3, 3).setState(4);
		settle();
		assertSame(above, b.getTile(3, 3));
		assertEquals(0, b.getTile(3, 5).getType());
	}

	@Test
	public void processActionsRunsALandedTilesShakeToItsEnd() {
		fill(0, 0, 1, 0, 2, 1);
		Block top = b.getTile(3, 6);
		// Lifted one cell and set to state 1 so that it falls back to row 6.
		top.y += CELL;
		top.setState(1);
		while (top.getState() == 1)
			b.act(1 / 60f);
		top.processActions();
		top.actions.iter();
		assertNull(top.actions.next());
		assertEquals(6 * CELL, top.y, .01f);
	}

	@Test
	public void levelCounterAcceptsLevelsOneTo24AndGoalIsLevelTimes1000() {
		LevelCounter l = new LevelCounter(null);
		assertFalse(l.setLevel(0));
		assertFalse(l.setLevel(25));
		assertTrue(l.setLevel(24));
		assertEquals(24, l.getLevel());
		assertTrue(l.setLevel(2));
		assertEquals(2000, l.getLevelGoal());
		l.addPoints(1999);
		assertFalse(l.isLevelComplete());
		l.addPoints(1);
		assertTrue(l.isLevelComplete());
		// Points are kept on going to level 3 and cleared on going back to level 1.
		l.setLevel(3);
		assertEquals(2000, l.getPoints());
		l.setLevel(4); // the new level sets the kinds of tile
		assertEquals(6, com.syberix.block.Constants.tileKinds);
		l.setLevel(1);
		assertEquals(0, l.getPoints());
		assertEquals(5, com.syberix.block.Constants.tileKinds);
	}

	@Test
	public void countdownShowsMinutesAndSecondsAndFinishesAtZero() {
		CountdownTimer t = fill().timeBar;
		t.timeLabel = new Label("", null, null);
		t.reset(126);
		t.update(1);
		t.resume();
		t.update(.3f);
		assertEquals("02:05", t.timeLabel.text);
		assertFalse(b.finished);
		// Running far past zero shows 00:00, not a negative time, and marks the board finished.
		t.update(200);
		assertEquals("00:00", t.timeLabel.text);
		assertTrue(b.finished);
	}
}
