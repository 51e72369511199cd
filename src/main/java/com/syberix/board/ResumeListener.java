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
    public void completed(Action actor) {
        Image label = (Image) actor.getTarget();
        // The action may carry no actor, so a null check comes first.
        if (label != null) {
            label.visible = false;
        }
    }
}
