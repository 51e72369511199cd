/*
 * When the reset action ends, restarts the board's countdown, sets every column's refill delay
 * back to the board's initial value and clears the intro-played flag.
 */
package com.syberix.board;

import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Action;

class ResetListener implements OnActionCompleted {
    final Board board;

    ResetListener(Board board) {
        this.board = board;
    }

    @Override
    public void completed(Action action) {
        this.board.timeBar.resume();
        for (int column = 0; column < this.board.columns; column++) {
            this.board.refillDelay[column] = this.board.initialRefillDelay;
        }
        this.board.introPlayed = false;
    }
}
