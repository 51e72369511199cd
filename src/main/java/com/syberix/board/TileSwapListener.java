/*
 * Handles the end of a tile's move. When both swapped tiles still point at each other, the first
 * to arrive breaks the pairing and checks both tiles for matches. If neither clears anything, it
 * puts them back in each other's cell and animates both back over 0.25 s with the same listener. A
 * tile that arrives without a mutual partner is checked on its own.
 */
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
    public void completed(Action action) {
        Block tile1 = (Block) action.getTarget();
        Block tile2 = tile1.getPartner();
        // This branch also covers the second tile of a swap arriving after the first cleared both
        // links, and each tile of a swap that is being moved back.
        if (tile2 == null || tile2.getPartner() == null) {
            tile1.setState(3);
            this.board.clearMatches(tile1);
            return;
        }
        tile1.setPartner(null);
        tile2.setPartner(null);
        tile1.setState(3);
        tile2.setState(3);
        int n = this.board.clearMatches(tile1);
        int n2 = this.board.clearMatches(tile2);
        // Example: n 0 and n2 0 mean the swap produced no match, so it is undone.
        if (n + n2 <= 0) {
            // No match after the swap: move both tiles back to their original cells
            int column = tile1.column;
            int row = tile1.row;
            this.board.setTile(tile2.column, tile2.row, tile1);
            this.board.setTile(column, row, tile2);
            tile1.setState(0);
            tile2.setState(0);
            this.board.cellToPosition(tile1.column, tile1.row, this.board.tmpPosition);
            Action moveAction = MoveTo.$(this.board.tmpPosition.x, this.board.tmpPosition.y, 0.25f);
            moveAction.setCompletionListener(this.board.swapListener);
            tile1.action(moveAction);
            this.board.cellToPosition(tile2.column, tile2.row, this.board.tmpPosition);
            tile2.processActions();
            moveAction = MoveTo.$(this.board.tmpPosition.x, this.board.tmpPosition.y, 0.25f);
            moveAction.setCompletionListener(this.board.swapListener);
            tile2.action(moveAction);
            return;
        }
        tile2.processActions();
    }
}
