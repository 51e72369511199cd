/*
 * When an action on the selector image finishes, hides that image. A null target is ignored.
 */
package com.syberix.board;

import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

class ResumeListener implements OnActionCompleted {
    final Board board;

    ResumeListener(Board board) {
        this.board = board;
    }

    @Override
    public void completed(Action action) {
        Image selector = (Image) action.getTarget();
        if (selector != null) {
            selector.visible = false;
        }
    }
}
