// Stand-in for the engine: scene node.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Actor {
	public Stage stage;
	public boolean touchable = true, visible = true;
	public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
	public final Color color = new Color();
	public final ActionList actions = new ActionList();
	public String name;
	public Group parent;
	boolean removed;

	void stage(Stage stage) {
		this.stage = stage;
	}

	// Acts every action; a finished one is removed and then its listener is called.
	public void act(float delta) {
		for (Action action : actions.items.toArray(new Action[0])) {
			if (!actions.items.contains(action))
				continue;
			action.act(delta);
			if (action.isDone() && actions.items.remove(action) && action.listener != null)
				action.listener.completed(action);
		}
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
	}

	public Actor hit(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void touchUp(float x, float y, int pointer) {
	}

	public void action(Action action) {
		action.target = this;
		actions.items.add(action);
	}

	public void markToRemove(boolean remove) {
		removed = remove;
	}
}
