// Stand-in for the engine: action run over time on its target actor.
package com.badlogic.gdx.scenes.scene2d;

public class Action {
	public Actor target;
	public OnActionCompleted listener;
	protected float duration, time;
	private boolean begun, done;

	// Values are taken in begin() when the action first runs and moved linearly by update().
	public void act(float delta) {
		if (done)
			return;
		if (!begun) {
			begun = true;
			begin();
		}
		time += delta;
		done = time >= duration;
		update(done ? 1 : time / duration);
	}

	protected void begin() {
	}

	protected void update(float percent) {
	}

	public boolean isDone() {
		return done;
	}

	public Actor getTarget() {
		return target;
	}

	public void setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
	}
}
