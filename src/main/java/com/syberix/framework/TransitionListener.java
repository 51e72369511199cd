package com.syberix.framework;

import com.badlogic.gdx.d.a.h;

/**
 * When the fade-in action finishes, it promotes the pending screen to current.
 */
class TransitionListener implements h {
    final ScreenManager manager;

    TransitionListener(ScreenManager screenManager) {
        this.manager = screenManager;
    }

    @Override
    public void a(com.badlogic.gdx.d.a.a_2 action) {
        if (null != manager.pendingScreen) {
          manager.showScreen(manager.pendingScreen);
          // Cleared after showScreen so that render stops drawing it as pending.
          manager.pendingScreen = null;
        }
    }
}
