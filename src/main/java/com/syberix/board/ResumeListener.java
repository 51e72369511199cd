package com.syberix.board;

import com.badlogic.gdx.d.a.h;

class ResumeListener implements h {
    final Board board;

    ResumeListener(Board board) {
        this.board = board;
    }

    @Override
    public void a(com.badlogic.gdx.d.a.a_2 actor) {
        com.badlogic.gdx.d.a.b.b label = (com.badlogic.gdx.d.a.b.b) actor.a();
        // The action may carry no actor, so a null check comes first.
        if (label != null) {
            label.visible = false;
        }
    }
}
