// Stand-in for the engine: action run over time on its target actor.
package com.badlogic.gdx.d.a;

public class a_2 {
	public Actor target;
	public h listener;
	protected float duration, time;
	private boolean begun, done;

	// Values are taken in begin() when the action first runs and moved linearly by update().
	public void a(float delta) {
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

	public boolean b() {
		return done;
	}

	public Actor a() {
		return target;
	}

	public void a(h listener) {
		this.listener = listener;
	}
}
