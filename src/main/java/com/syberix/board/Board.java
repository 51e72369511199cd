/*
 * Runs a match-three grid as a scene2d group: Block tiles live in a flat row-major array with row
 * 0 at the bottom, and each frame act spawns refill tiles per column, steps falling tiles (state
 * 1) under gravity, fades tiles marked for clearing (state 4) and counts tiles at rest (state 3).
 * When every cell holds a resting tile, act finds a hint and shows the selector after 4 idle
 * seconds, or marks the whole board for clearing if no move exists. Taps and drags pick one or two
 * cells and call trySwap, which swaps the grid cells at once and animates the tiles. The expected
 * call order is startLevel (which resets), then begin (intro countdown), with
 * pauseTimer/resumeTimer gating act and touch, and finish making the next fully settled frame
 * return to the "result" screen.
 */
package com.syberix.board;

import android.graphics.Point;

import com.badlogic.gdx.scenes.scene2d.actions.Parallel;
import com.badlogic.gdx.scenes.scene2d.actions.Remove;
import com.badlogic.gdx.scenes.scene2d.actions.RotateBy;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.MoveBy;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.syberix.assets.ImageCache;
import com.syberix.assets.SoundManager;
import com.syberix.block.Block;
import com.syberix.block.BlockFactory;
import com.syberix.block.Constants;
import com.syberix.framework.ScreenManager;

public class Board extends Group {
	//Board
	private float cellWidth = 0, cellHeight = 0;
	/**
	 * Grid size; a cell (column, row) is stored at tiles[row * columns + column].
	 */
	int columns = 0, rows = 0;
	int initialRefillDelay = 0;
	/**
	 * Equals tiles.length; act treats the board as at rest only when its settled count reaches
	 * this, so any empty cell keeps it from being at rest.
	 */
	private int cellCount = 0;
	/**
	 * Holds one Block or null per cell; setTile keeps each block's own column and row equal to its
	 * slot.
	 */
	private Block[] tiles = null;

	//Input handle
	private int[][] touchCells = new int[2][2];
	/**
	 * Number of selected cells stored in touchCells; between touch events it is 0 or 1, since
	 * touchDown brings it back down whenever it reaches 2.
	 */
	private int touchCount = 0;

	//Hints
	Point[] hintCells = null;
	/**
	 * Seconds the board has spent fully settled since the last swap or board-wide clear; the hint
	 * selector appears once it passes 4.
	 */
	float idleTime = 0.0f;
	/**
	 * Added as a child only when a hint is shown and removed again by the action that trySwap
	 * starts.
	 */
	Image selector = null;

	//Score
	private int comboCount = 0;

	/**
	 * Shared scratch vector filled by cellToPosition in fall, spawnTile and draw, so its contents
	 * are only valid until the next such call.
	 */
	Vector2 tmpPosition = new Vector2();

	/**
	 * act does nothing unless running is true and paused is false; finished makes the next fully
	 * settled frame return to the "result" screen.
	 */
	boolean running = false;
	boolean paused = true;
	boolean finished = false;
	
	/**
	 * Attached only to the first tile's MoveTo in trySwap, so it fires once per swap rather than
	 * once per tile.
	 */
	OnActionCompleted swapListener = new TileSwapListener(this);

	/**
	 * Set on the num_1 sequence, which starts last (1.3 s delay) and so ends last, at 2.0 s.
	 */
	private OnActionCompleted introListener = new ResetListener(this);

	/**
	 * Set by showIntro and cleared by reset; pause and resume of the "time_hit" sound happen only
	 * when it is true.
	 */
	boolean introPlayed = false;
	
	/**
	 * Given to every fade that clearTile starts.
	 */
	private OnActionCompleted clearListener = new DisappearListener(this);

	public LevelCounter scoreBoard = null;
	public CountdownTimer timeBar = null;

	/**
	 * Per column, how many tiles are still to spawn; act spawns at most one per column per frame
	 * and counts it down only when spawnTile returns true.
	 */
	int[] refillDelay = null;
	/**
	 * Per column, a count that act adds into refillDelay and zeroes on the first frame when no
	 * tile is busy.
	 */
	int[] pendingRefill = null;

	public Board(String name, float x, float y, float width, float height, int columns, int rows) {
		super(name);
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;

		// With transform off the group does not push a rotation or scale matrix for its children;
		// draw adds x and y itself for the selection box.
		transform = false;

		this.columns = columns;
		this.rows = rows;
		initialRefillDelay = rows;

		// Cells split the group evenly, e.g. width 480 over 8 columns gives 60 per cell.
		cellWidth = width / columns;
		cellHeight = height / rows;

		cellCount = columns * rows;

		scoreBoard = new LevelCounter(this);
		timeBar = new CountdownTimer(this);
		tiles = new Block[cellCount];

		refillDelay = new int[this.columns];
		pendingRefill = new int[this.columns];
		
		// The origin is centred so the 90 degree rotation and the scale animations pivot on the
		// image's middle.
		selector = new Image(ImageCache.getRegion("switch"), Scaling.fill);
		selector.originX = selector.width / 2;
		selector.originY = selector.height / 2;
		selector.visible = false;
	}

	/**
	 * Finds the lowest free cell below b, moves b there in the grid at once, then advances its
	 * on-screen y toward that cell; b.row thus holds the target while y catches up over later
	 * frames.
	 */
	private void fall(Block b, float dt) {
		int row = b.row - 1;
		Block below = null;

		while (row >= 0) {
			below = getTile(b.column, row);
			if (below != null) {
				break;
			}
			row--;
		}

		// The scan stops on the first occupied row (or -1), so row + 1 is the target; e.g. b at
		// row 5 with rows 4 and 3 empty and row 2 filled gives target row 3.
		row = row + 1;
		if (row < b.row) {

			//Move the tile down to the lowest free row
			setTile(b.column, b.row, null);
			setTile(b.column, row, b);
		}

		//Simulate FALLING move
		float old_speed = b.speed;
		// Constant acceleration of 2000 per second squared, with the step using the average of old
		// and new speed; e.g. speed 0 and dt 0.02 gives new speed 40 and a drop of (0 + 40) * 0.02
		// / 2 = 0.4.
		float new_speed = old_speed + 2000 * dt;
		b.y -= (old_speed + new_speed) * dt / 2;
		b.speed = new_speed;
		
		cellToPosition(b.column, b.row, tmpPosition);
		// Landing snaps to the cell, sets state 3 and then checks matches, because clearMatches
		// ignores tiles not in state 3; the bounce offsets sum to zero (-5 + 9 - 7 + 5 - 3 + 2 -
		// 1), so the tile ends where it landed.
		if (b.y <= tmpPosition.y) {
			b.y = tmpPosition.y;
			b.speed = 0.0f;
			b.setState(3);

			if (0 >= clearMatches(b)) {
				// add shaking effect
				b.action(Sequence.$(MoveBy.$(0, -5, 0.07f), MoveBy.$(0, 9, 0.14f),
						MoveBy.$(0, -7, 0.14f), MoveBy.$(0, 5, 0.14f),
						MoveBy.$(0, -3, 0.14f), MoveBy.$(0, 2, 0.14f),
						MoveBy.$(0, -1, 0.14f)));
			}
		} else {
			//Stay on top of the tile below
			if (below != null && (b.y < below.y + cellHeight)) {
				// Keeps b from overlapping a tile below that is still falling and makes b move at
				// that tile's speed.
				b.y = below.y + cellHeight;
				b.speed = below.speed;
			}
		}
	}

	private void clearTile(Block b) {
		// clearMark acts as a "clear already started" marker. The fade, its listener and the sound start
		// only once per tile, even though the update loop calls this on every frame while the tile
		// is in state 4.
		if (-1 != b.clearMark) {
			Action disappear = FadeOut.$(0.7f);
			disappear.setCompletionListener(clearListener);
			b.action(disappear);
			SoundManager.playMusic("disappear", false);
		}
		b.clearMark = -1;
	}

	/**
	 * Puts the new tile into the top row of the grid but places it one cell above the board (row
	 * index rows), so it falls in as a state 1 tile. Returns false only when the top cell is
	 * occupied; when obtain yields null it still returns true.
	 */
	private boolean spawnTile(int column) {
		boolean result = true;

		if (null == getTile(column, rows - 1)) {
			// MathUtils.random(int, int) includes both ends, so the kind is one of 0 to tileKinds
			// - 1.
			Block b = BlockFactory.obtain(MathUtils.random(0, Constants.tileKinds - 1), cellWidth, cellHeight);
			if (b != null) {
				cellToPosition(column, rows, tmpPosition);
				setTile(column, rows - 1, b);
				b.x = tmpPosition.x;
				b.y = tmpPosition.y;
				addActor(b);
				b.setState(1);
			}
		} else {
			result = false;
		}

		return result;
	}

	/**
	 * Plays a three-step countdown in the board centre, then starts the looping "time_hit" sound.
	 */
	private void showIntro() {
		Image num1 = new Image(ImageCache.getRegion("num_1"));
		Image num2 = new Image(ImageCache.getRegion("num_2"));
		Image num3 = new Image(ImageCache.getRegion("num_3"));

		num1.x = (width - num1.width) / 2;
		num1.y = (height - num1.height) / 2;
		num2.x = (width - num2.width) / 2;
		num2.y = (height - num2.height) / 2;
		num3.x = (width - num3.width) / 2;
		num3.y = (height - num3.height) / 2;

		num1.originX = num1.width / 2;
		num1.originY = num1.height / 2;
		num2.originX = num2.width / 2;
		num2.originY = num2.height / 2;
		num3.originX = num3.width / 2;
		num3.originY = num3.height / 2;

		addActor(num1);
		addActor(num2);
		addActor(num3);

		// Each digit starts at 0.3 scale and alpha 0, so it is invisible until its FadeIn runs.
		num1.scaleX = 0.3f;
		num1.scaleY = 0.3f;
		num2.scaleX = 0.3f;
		num2.scaleY = 0.3f;
		num3.scaleX = 0.3f;
		num3.scaleY = 0.3f;
		num1.color.a = 0.0f;
		num2.color.a = 0.0f;
		num3.color.a = 0.0f;

		// Each digit pops in to 0.8 scale over 0.15 s, grows to 1.5 over 0.5 s and vanishes in
		// 0.05 s, 0.7 s in all; start delays of 0, 0.65 and 1.3 s show num_3, num_2 and num_1 in
		// that order.
		Action c3 = Sequence.$(Delay.$(1.3f),
				Parallel.$(FadeIn.$(0.15f), ScaleTo.$(0.8f, 0.8f, 0.15f)),
				ScaleTo.$(1.5f, 1.5f, 0.5f),
				Parallel.$(FadeOut.$(0.05f), ScaleTo.$(2.0f, 2.0f, 0.05f)), Remove.$());

		num1.action(c3);

		num2.action(Sequence.$(Delay.$(0.65f),
				Parallel.$(FadeIn.$(0.15f), ScaleTo.$(0.8f, 0.8f, 0.15f)),
				ScaleTo.$(1.5f, 1.5f, 0.5f),
				Parallel.$(FadeOut.$(0.05f), ScaleTo.$(2.0f, 2.0f, 0.05f)),
				Remove.$()));

		num3.action(Sequence.$(Parallel.$(FadeIn.$(0.15f), ScaleTo.$(0.8f, 0.8f, 0.15f)),
				ScaleTo.$(1.5f, 1.5f, 0.5f),
				Parallel.$(FadeOut.$(0.05f), ScaleTo.$(2.0f, 2.0f, 0.05f)),
				Remove.$()));

		SoundManager.playLoopingSound("time_hit", false);

		c3.setCompletionListener(introListener);
		introPlayed = true;
	}

	/**
	 * Counts same-type resting tiles in unbroken runs on both sides of b, first horizontally then
	 * vertically, marks the qualifying runs and b for clearing, adds 5 points per removed tile,
	 * and returns the count or 0 when nothing matched.
	 */
	public int clearMatches(Block b) {
		int removed = 0;

		// Each array holds one direction's run, taking tiles from both sides of b.
		Block[] vertical = new Block[10];
		Block[] horizontal = new Block[10];
		if (b != null && b.getState() == 3) {
			int itype = b.getType();
			int index = 0;
			int hcount = 0;
			int vcount = 0;

			// search horizontally
			index = b.column - 1;
			while (index >= 0) {
				Block next = getTile(index, b.row);
				if (next != null && next.getState() == 3 && next.getType() == itype) {
					horizontal[hcount] = next;
					index--;
					hcount++;
				} else {
					break;
				}
			}

			index = b.column + 1;
			while (index < columns) {
				Block next = getTile(index, b.row);
				if (next != null && next.getState() == 3 && next.getType() == itype) {
					horizontal[hcount] = next;
					index++;
					hcount++;
				} else {
					break;
				}
			}

			// search vertically
			index = b.row - 1;
			while (index >= 0) {
				Block next = getTile(b.column, index);
				if (next != null && next.getState() == 3 && next.getType() == itype) {
					vertical[vcount] = next;
					index--;
					vcount++;
				} else {
					break;
				}
			}

			index = b.row + 1;
			while (index < rows) {
				Block next = getTile(b.column, index);
				if (next != null && next.getState() == 3 && next.getType() == itype) {
					vertical[vcount] = next;
					index++;
					vcount++;
				} else {
					break;
				}
			}

			// A run counts only with at least 2 other tiles, since together with b that makes
			// three in a line; one tile on each side already counts.
			hcount = (hcount < 2) ? 0 : hcount;
			vcount = (vcount < 2) ? 0 : vcount;

			for (int i = 0; i < hcount; i++) {
				// clearMark 0 lets clearTile start the fade once; clearTile then sets it to -1.
				horizontal[i].clearMark = 0;
				horizontal[i].setState(4);
			}
			for (int i = 0; i < vcount; i++) {
				vertical[i].clearMark = 0;
				vertical[i].setState(4);
			}

			// Each count is now 0 or at least 2, so removed is either 1 (no match, returned as 0)
			// or at least 3; e.g. two matches left, one right and one below gives 3 + 0 + 1 = 4
			// tiles and 20 points.
			removed = hcount + vcount + 1;
			if (removed > 2) {
				b.setState(4);

				comboCount++;
				scoreBoard.addPoints(removed * 5);
			} else
				removed = 0;
		}

		return removed;
	}

	/**
	 * Gives the bottom-left corner of a cell in the group's own coordinates; with a null vector it
	 * does nothing and returns null.
	 */
	public Vector2 cellToPosition(int column, int row, Vector2 position) {
		if (null != position) {
			position.x = cellWidth * column;
			position.y = cellHeight * row;
		}
		return position;
	}

	@Override
	public void act(float dt) {
		if (!running || paused) {
			return;
		}

		super.act(dt);
		timeBar.update(dt);

		// Spawns at most one tile per column each frame while that column still owes tiles.
		for (int c = 0; c < refillDelay.length; c++) {
			if (refillDelay[c] > 0 && spawnTile(c)) {
				refillDelay[c]--;
			}
		}

		// settled: tiles at rest; busy: tiles swapping or disappearing
		int settled = 0;
		int busy = 0;
		// Walks rows top to bottom; states 0 and 4 count as busy, state 3 as settled, while
		// falling and other states count as neither.
		for (int row = rows - 1; row >= 0; row--) {
			for (int col = columns - 1; col >= 0; col--) {
				Block b = tiles[row * columns + col];
				if (b == null) {
					continue;
				}

				switch (b.getState()) {
				case 0:
					break;
				case 1:
					fall(b, dt);
					continue;
				case 3:
					// A resting tile whose cell below holds a falling tile starts falling too, so
					// a column drops together.
					if (b.row > 0) {
						Block below = getTile(b.column, b.row - 1);
						if (below != null && below.getState() == 1) {
							b.processActions();
							b.setState(1);
							continue;
						}
					}
					settled++;
					continue;
				case 4:
					clearTile(b);
					break;
				default:
					continue;
				}
				busy++;
			}
		}

		// Reached only when every cell holds a resting tile, since empty cells are skipped and
		// never counted.
		if (settled == cellCount) {
			//No more moving tiles

			if (finished) {
				ScreenManager.peekInstance().goBack("result");
				return;
			}

			idleTime += dt;

			if (hintCells == null) {
				hintCells = findHint();
			}

			// No swap can make a match: every tile is marked for clearing so the board empties and
			// refills; every entry is non-null here because all cells were settled.
			if (hintCells == null) {
				for (int i = 0; i < cellCount; i++) {
					tiles[i].setState(4);
				}
				idleTime = 0.0f;
				hintCells = null;
				return;
			}

			if (idleTime > 4.0f) {
				if (!selector.visible) {
					Block t1 = getTile(hintCells[0].x, hintCells[0].y);
					Block t2 = getTile(hintCells[1].x, hintCells[1].y);

					// Hint cells use x as column and y as row; for a horizontal pair the selector
					// is centred on the shared vertical edge of the left tile, for a vertical pair
					// it is turned 90 degrees and centred on the top edge of the lower tile.
					if (hintCells[0].x != hintCells[1].x) {
						selector.rotation = 0.0f;
						float tmpY = t1.y;
						float tmpX = (hintCells[0].x < hintCells[1].x) ? t1.x : t2.x;

						selector.x = tmpX + t1.width - selector.originX;
						selector.y = tmpY;
					} else {
						selector.rotation = 90.0f;
						float tmpX = t1.x;
						float tmpY = (hintCells[0].y < hintCells[1].y) ? t1.y : t2.y;

						selector.x = tmpX;
						selector.y = tmpY + t1.height - selector.originY;
					}

					selector.visible = true;
					addActor(selector);
					selector.scaleX = 1.5f;
					selector.scaleY = 1.5f;
					selector.action(ScaleTo.$(0.8f, 0.8f, 0.2f));
				}
			}
		} else if (busy == 0){
			//No tiles are swapping or disappearing
			
			//Fill the board
			for (int column = 0; column < columns; column++) {
				// Only when nothing is swapping or clearing are owed refills released, and resting
				// tiles above an empty cell set falling.
				refillDelay[column] += pendingRefill[column];
				pendingRefill[column] = 0;
			}
			
			for (int i = 0; i < cellCount; i++) {
				Block b = tiles[i];
				if (null != b && b.getState() == 3) {
					if (b.row > 0) {
						Block below = getTile(b.column, b.row - 1);						
						if (below == null) {
							b.processActions();
							b.setState(1);
						}						
					}
				}
			}
			
			comboCount = 0;
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		if (1 == touchCount) {
			cellToPosition(touchCells[0][0], touchCells[0][1], this.tmpPosition);
			TextureRegion cell = ImageCache.getRegion("checkbox");
			batch.draw(cell, x + tmpPosition.x, y + tmpPosition.y,
					0, 0, cellWidth, cellHeight, 1, 1, 0);
		}
	}

	@Override
	public boolean touchDown(float xf, float yf, int pointer) {
		if (!this.touchable)
			return true;

		// Truncation toward zero maps points just left of or below the board, e.g. -10 / 60, to
		// cell 0.
		int x = (int) (xf / cellWidth);
		int y = (int) (yf / cellHeight);
		Block b = getTile(x, y);
		if (b != null && b.getState() == 3) {
			SoundManager.playMusic("button_down", false);
			
			touchCells[touchCount][0] = x;
			touchCells[touchCount][1] = y;

			touchCount++;
			if (2 == touchCount) {
				if (trySwap(getTile(touchCells[0][0], touchCells[0][1]), getTile(touchCells[1][0], touchCells[1][1]))) {
					touchCount = 0;
				} else {
					touchCells[0][0] = touchCells[1][0];
					touchCells[0][1] = touchCells[1][1];
					touchCount = 1;
				}
			}			
		}
		return true;
	}

	public boolean isInside(int column, int row) {
		return (column >= 0) && (column < columns) && (row >= 0) && (row < rows);
	}
	
	/**
	 * Writes block into the cell and updates its column and row; a null block empties the cell,
	 * and an outside cell changes nothing and returns false.
	 */
	public boolean setTile(int column, int row, Block block) {
		boolean result = true;
		if (!isInside(column, row)) {
			result = false;
		} else {
			tiles[row * columns + column] = block;

			if (null != block) {
				block.column = column;
				block.row = row;
			}
		}

		return result;
	}

	/**
	 * Swaps two distinct, resting, adjacent tiles: both enter state 0, which act counts as busy,
	 * and move for 0.25 s to each other's place, while the grid is swapped immediately. Returns
	 * false and changes nothing otherwise.
	 */
	public boolean trySwap(Block first, Block second) {
		boolean result = false;
		
		if (first != null && second != null
			    && !first.equals(second)
			    && first.getState() == 3
			    && second.getState() == 3
		        && Math.abs(second.column - first.column) +
		           Math.abs(second.row - first.row) <= 1) {

			first.setState(0);
			second.setState(0);

			first.processActions();
			second.processActions();

			MoveTo m1 = MoveTo.$(second.x, second.y, 0.25f);
			m1.setCompletionListener(swapListener);

			MoveTo m2 = MoveTo.$(first.x, first.y, 0.25f);
			first.action(m1);
			second.action(m2);

			// first's cell is saved before first is written into second's cell, because setTile
			// rewrites first.column and first.row.
			int c = first.column;
			int r = first.row;

			setTile(second.column, second.row, first);
			setTile(c, r, second);

			first.setPartner(second);
			second.setPartner(first);

			// Any swap clears the idle timer and the cached hint so a new hint is searched once
			// the board settles.
			idleTime = 0.0f;
			hintCells = null;

			if (selector != null) {
				// The selector spins 180 degrees and is removed; ResumeListener runs when that
				// finishes.
				Action hideSelector = Sequence.$(Parallel.$(RotateBy.$(180.0f, 0.25f)), Remove.$());
				selector.action(hideSelector);
				hideSelector.setCompletionListener(new ResumeListener(this));
			}
			result = true;
		}
		return result;
	}

	public Block getTile(int column, int row) {
		Block b = null;
		if (isInside(column, row)) {
			int index = row * columns + column;
			if (index < cellCount) {
				b = tiles[row * columns + column];				
			}
		}
		return b;
	}

	@Override
	public void touchUp(float xf, float yf, int pointer) {
		if(1 != touchCount || !touchable) {
			return;
		}
		
		int x = (int)(xf / cellWidth);
		int y = (int)(yf / cellHeight);
		if(touchCells[0][0] != x || touchCells[0][1] != y) {
			Block t1 = getTile(touchCells[0][0], touchCells[0][1]);
			if(null != t1) {
				float dx = xf - (t1.x + t1.width / 2);
				float dy = yf - (t1.y + t1.height / 2);
				int nextrow = 0;
				int nextcol = 0;
				if(Math.abs(dy) < Math.abs(dx)) {
					if(dx > 0) {
						nextcol = touchCells[0][0] + 1;
						nextrow = touchCells[0][1];
					} else {
						nextcol = touchCells[0][0] - 1;
						nextrow = touchCells[0][1];
					}
				} else {
					if(dy > 0) {
						nextcol = touchCells[0][0];
						nextrow = touchCells[0][1] + 1;
					} else {
						nextcol = touchCells[0][0];
						nextrow = touchCells[0][1] - 1;
					}					
				}
				
				if(trySwap(getTile(touchCells[0][0], touchCells[0][1]), getTile(nextcol, nextrow))) {
					touchCount = 0;
				}
			}
		}
	}

	/**
	 * Resets the board, then looks up the labels by actor name on the stage, so the board must
	 * already be on a stage when this is called.
	 */
	public void startLevel(int level) {
		reset();
		scoreBoard.setLevel(level);
		timeBar.reset(120);

		scoreBoard.levelLabel = (Label) stage.findActor("level");
		scoreBoard.pointsLabel = (Label) stage.findActor("mark");
		timeBar.timeLabel = (Label) stage.findActor("time");

		if (scoreBoard.levelLabel != null) {
			scoreBoard.levelLabel.setText(String.format("%d", level));
		}

		if (scoreBoard.pointsLabel != null) {
			scoreBoard.pointsLabel.setText(String.format("%d", scoreBoard.points));
		}

		if (timeBar.timeLabel != null) {
			timeBar.timeLabel.setText("02:00");
		}
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * Returns the first swap that would make three in a line, horizontal pairs first, as two
	 * Points (x column, y row), or null if none exists. It is only called when every cell is full,
	 * so the non-null checks on a target cell always pass there.
	 */
	public Point[] findHint() {
		Point[] result = new Point[] { new Point(), new Point() };

		// search horizontal pairs
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < columns; col++) {
				Block b = getTile(col, row);
				if (b != null) {
					Block right = getTile(col + 1, row);
					if (right != null) {
						int itype = b.getType();
						if (itype == right.getType()) {
							Block n1 = getTile(col - 1, row);
							// Left of a matching pair: the tile below-left moves up, the tile two
							// to the left moves right, or the tile above-left moves down into (col
							// - 1, row).
							if (n1 != null) {
								n1 = getTile(col - 1, row - 1);
								if (n1 != null && n1.getType() == itype) {
									result[0].x = col - 1;
									result[0].y = row - 1;
									result[1].x = col - 1;
									result[1].y = row;
									return result;
								}

								n1 = getTile(col - 2, row);
								if (n1 != null && n1.getType() == itype) {
									result[0].x = col - 2;
									result[0].y = row;
									result[1].x = col - 1;
									result[1].y = row;
									return result;
								}

								n1 = getTile(col - 1, row + 1);
								if (n1 != null && n1.getType() == itype) {
									result[0].x = col - 1;
									result[0].y = row + 1;
									result[1].x = col - 1;
									result[1].y = row;
									return result;
								}
							}

							// Right of the pair: the same three candidates around the empty spot
							// (col + 2, row).
							n1 = getTile(col + 2, row);
							if (n1 != null) {
								n1 = getTile(col + 2, row - 1);
								if (n1 != null && n1.getType() == itype) {
									result[0].x = col + 2;
									result[0].y = row - 1;
									result[1].x = col + 2;
									result[1].y = row;
									return result;
								}

								n1 = getTile(col + 3, row);
								if (n1 != null && n1.getType() == itype) {
									result[0].x = col + 3;
									result[0].y = row;
									result[1].x = col + 2;
									result[1].y = row;
									return result;
								}

								n1 = getTile(col + 2, row + 1);
								if (n1 != null && n1.getType() == itype) {
									result[0].x = col + 2;
									result[0].y = row + 1;
									result[1].x = col + 2;
									result[1].y = row;
									return result;
								}
							}
						} else {
							Block n1 = getTile(col + 2, row);
							// A pattern of X ? X: the other tile in the middle is swapped with a
							// matching one above or below it.
							if (n1 != null && n1.getType() == itype) {
								n1 = getTile(col + 1, row - 1);
								if (n1 != null && n1.getType() == itype) {
									result[0].x = col + 1;
									result[0].y = row - 1;
									result[1].x = col + 1;
									result[1].y = row;
									return result;
								}

								n1 = getTile(col + 1, row + 1);
								if (n1 != null && n1.getType() == itype) {
									result[0].x = col + 1;
									result[0].y = row + 1;
									result[1].x = col + 1;
									result[1].y = row;
									return result;
								}
							}
						}
					}
				}
			}
		}

		// search vertical pairs
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < columns; col++) {
				Block b = getTile(col, row);
				if (b != null) {
					Block above = getTile(col, row + 1);
					if (above != null) {
						int itype = b.getType();
						// Vertical pairs mirror the horizontal search, with the target cell below
						// (row - 1) or above (row + 2) the pair.
						if (itype == above.getType()) {
							Block n1 = getTile(col, row - 1);
							if (n1 != null) {
								n1 = getTile(col - 1, row - 1);
								if (n1 != null && n1.getType() == itype) {
									result[0].x = col - 1;
									result[0].y = row - 1;
									result[1].x = col;
									result[1].y = row - 1;
									return result;
								}

								n1 = getTile(col, row - 2);
								if (n1 != null && n1.getType() == itype) {
									result[0].x = col;
									result[0].y = row - 2;
									result[1].x = col;
									result[1].y = row - 1;
									return result;
								}

								n1 = getTile(col + 1, row - 1);
								if (n1 != null && n1.getType() == itype) {
									result[0].x = col + 1;
									result[0].y = row - 1;
									result[1].x = col;
									result[1].y = row - 1;
									return result;
								}
							}

							n1 = getTile(col, row + 2);
							if (n1 != null) {
								n1 = getTile(col - 1, row + 2);
								if (n1 != null && n1.getType() == itype) {
									result[0].x = col - 1;
									result[0].y = row + 2;
									result[1].x = col;
									result[1].y = row + 2;
									return result;
								}

								n1 = getTile(col, row + 3);
								if (n1 != null && n1.getType() == itype) {
									result[0].x = col;
									result[0].y = row + 3;
									result[1].x = col;
									result[1].y = row + 2;
									return result;
								}

								n1 = getTile(col + 1, row + 2);
								if (n1 != null && n1.getType() == itype) {
									result[0].x = col + 1;
									result[0].y = row + 2;
									result[1].x = col;
									result[1].y = row + 2;
									return result;
								}
							}
						} else {
							// An X ? X column: the middle tile can be swapped with a matching tile
							// to its left or right.
							Block n1 = getTile(col, row + 2);
							if (n1 != null && n1.getType() == itype) {
								n1 = getTile(col - 1, row + 1);
								if (n1 != null && n1.getType() == itype) {
									result[0].x = col - 1;
									result[0].y = row + 1;
									result[1].x = col;
									result[1].y = row + 1;
									return result;
								}

								n1 = getTile(col + 1, row + 1);
								if (n1 != null && n1.getType() == itype) {
									result[0].x = col + 1;
									result[0].y = row + 1;
									result[1].x = col;
									result[1].y = row + 1;
									return result;
								}
							}
						}
					}
				}
			}
		}

		return null;
	}

	/**
	 * Has no effect unless running; the sound is only resumed after the intro has started it.
	 */
	public void resumeTimer() {
		if (running) {
			paused = false;
			touchable = true;

			if (introPlayed) {
				SoundManager.resumeSound("time_hit");
			}
		}
	}

	public void pauseTimer() {
		if (running) {
			paused = true;
			touchable = false;

			if (introPlayed) {
				SoundManager.pauseSound("time_hit");
			}
		}
	}

	/**
	 * Removes every child, including the selector, returns all tiles to BlockFactory and zeroes
	 * all refill counts, so the grid stays empty until refill counts are raised again.
	 */
	public void reset() {
		clear();

		actions.clear();

		timeBar.pause();

		for (int i = 0; i < cellCount; i++) {
			BlockFactory.release(tiles[i]);
			tiles[i] = null;
		}

		for (int i = 0; i < columns; i++) {
			refillDelay[i] = 0;
			pendingRefill[i] = 0;
		}

		introPlayed = false;
		running = false;
		paused = true;
		touchable = false;
		hintCells = null;
		idleTime = 0.0f;
		comboCount = 0;
		touchCount = 0;
	}

	/**
	 * Touch is enabled at once, while the countdown is still playing.
	 */
	public void begin() {
		running = true;
		paused = false;
		touchable = true;
		finished = false;
		showIntro();
	}

	/**
	 * The return to the "result" screen waits for act to see every cell settled, which happens
	 * before any hint or clear logic in that frame.
	 */
	public void finish() {
		touchable = false;
		finished = true;
	}
}
