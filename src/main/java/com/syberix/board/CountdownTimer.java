/*
 * Counts seconds down from the value given to reset as update receives time deltas. It shows the
 * remainder as minutes and seconds on an optional label and calls the board's finish method when
 * it reaches zero. reset leaves the timer paused, so resume must be called before time runs.
 */
package com.syberix.board;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class CountdownTimer {
    final Board board;
    Label timeLabel = null;
    private float totalTime;
    private float remainingTime;
    /**
     * The last whole second written to the label, so the label is rewritten only when the
     * truncated remainder changes.
     */
    private int displayedSeconds;
    private boolean paused;

    public CountdownTimer(Board board) {
        this.board = board;
    }

    public void resume() {
        this.paused = false;
    }

    public void reset(float time) {
        this.totalTime = time;
        this.remainingTime = this.totalTime;
        this.paused = true;
    }

    public void pause() {
        this.paused = true;
    }

    public void update(float delta) {
        if (!this.paused) {
            this.remainingTime -= delta;
            if (this.remainingTime <= 0.0f) {
                this.remainingTime = 0.0f;
                this.board.finish();
            }
            if (this.displayedSeconds != ((int) this.remainingTime)) {
                this.displayedSeconds = (int) this.remainingTime;
                if (this.timeLabel != null) {
                    // Example: 75.4 seconds left truncates to 75, shown as "01:15".
                    this.timeLabel.setText(String.format("%02d:%02d", this.displayedSeconds / 60, this.displayedSeconds % 60));
                }
            }
        }
    }
}
