/*
 * Completion callback for the fade started in ScreenManager.setScreen; when the fade ends it makes
 * the pending screen current.
 */
package com.syberix.framework;

import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Action;

class TransitionListener implements OnActionCompleted {
    final ScreenManager manager;

    TransitionListener(ScreenManager screenManager) {
        this.manager = screenManager;
    }

    @Override
    public void completed(Action action) {
        if (null != manager.pendingScreen) {
          manager.showScreen(manager.pendingScreen);
          // Cleared after showScreen, so render stops updating and drawing the same screen twice.
          manager.pendingScreen = null;
        }
    }
}
