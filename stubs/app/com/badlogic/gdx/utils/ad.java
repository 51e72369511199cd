// Stand-in for the engine: object pool.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public abstract class ad {
	private final ArrayList<Object> free;
	private final int max;

	public ad(int initialCapacity, int max) {
		free = new ArrayList<>(initialCapacity);
		this.max = max;
	}

	protected abstract Object b();

	public Object c() {
		return free.isEmpty() ? b() : free.remove(free.size() - 1);
	}

	public void a(Object object) {
		if (object != null && free.size() < max)
			free.add(object);
	}
}
