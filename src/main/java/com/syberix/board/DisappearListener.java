/*
 * Runs when a block's disappear action ends. It plays the "disappear" effect through playMusic,
 * which has a replay interval, adds one pending refill for the block's column, sets the block to
 * state 2, empties its board cell and hands it back to the block factory.
 */
package com.syberix.board;

import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.syberix.assets.SoundManager;
import com.syberix.block.Block;
import com.syberix.block.BlockFactory;

class DisappearListener implements OnActionCompleted {
    final Board board;

    DisappearListener(Board board) {
        this.board = board;
    }

    @Override
    public void completed(Action action) {
        Block tile = (Block) action.getTarget();
        SoundManager.playMusic("disappear", false);
        this.board.pendingRefill[tile.column] = this.board.pendingRefill[tile.column] + 1;
        tile.setState(2);
        this.board.setTile(tile.column, tile.row, null);
        // Release comes last because the steps above still read the block's column and row.
        BlockFactory.release(tile);
    }
}
