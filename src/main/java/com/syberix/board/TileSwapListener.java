package com.syberix.board;

import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.syberix.block.Block;

class TileSwapListener implements OnActionCompleted {
    final Board board;

    TileSwapListener(Board board) {
        this.board = board;
    }

    @Override
    public void completed(Action actor) {
        Block tile1 = (Block) actor.getTarget();
        Block tile2 = tile1.getNext();
        // A partner whose own link is null means the swap was not a pair; only tile1 is checked
        // for matches.
        if (tile2 == null || tile2.getNext() == null) {
            tile1.setHits(3);
            this.board.clearMatches(tile1);
            return;
        }
        // Links are cleared before matching so each tile is evaluated on its own.
        tile1.setNext(null);
        tile2.setNext(null);
        tile1.setHits(3);
        tile2.setHits(3);
        int n = this.board.clearMatches(tile1);
        int n2 = this.board.clearMatches(tile2);
        // Both tiles are checked even if the first already matched, so a swap can clear two
        // groups.
        if (n + n2 <= 0) {
            // No match after the swap: move both tiles back to their original cells
            int moves = tile1.moves;
            int score = tile1.score;
            this.board.setTile(tile2.moves, tile2.score, tile1);
            this.board.setTile(moves, score, tile2);
            tile1.setHits(0);
            tile2.setHits(0);
            this.board.cellToPosition(tile1.moves, tile1.score, this.board.tmpPosition);
            // The 0.25 second move shares this.board.tmpPosition, so each target must be computed
            // right before its action is built.
            Action moveAction = MoveTo.$(this.board.tmpPosition.x, this.board.tmpPosition.y, 0.25f);
            moveAction.setCompletionListener(this.board.swapListener);
            tile1.action(moveAction);
            this.board.cellToPosition(tile2.moves, tile2.score, this.board.tmpPosition);
            tile2.processActions();
            moveAction = MoveTo.$(this.board.tmpPosition.x, this.board.tmpPosition.y, 0.25f);
            moveAction.setCompletionListener(this.board.swapListener);
            tile2.action(moveAction);
            return;
        }
        tile2.processActions();
    }
}
