package com.syberix.board;

import com.badlogic.gdx.d.a.OnActionCompleted;

class ResumeListener implements OnActionCompleted {
    final Board board;

    ResumeListener(Board board) {
        this.board = board;
    }

    @Override
    public void completed(com.badlogic.gdx.d.a.Action actor) {
        com.badlogic.gdx.d.a.b.Image label = (com.badlogic.gdx.d.a.b.Image) actor.getTarget();
        // The action may carry no actor, so a null check comes first.
        if (label != null) {
            label.visible = false;
        }
    }
}
