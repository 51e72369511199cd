// Stand-in for the engine: object pool.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public abstract class Pool<T> {
	private final ArrayList<T> free;
	private final int max;

	public Pool(int initialCapacity, int max) {
		free = new ArrayList<>(initialCapacity);
		this.max = max;
	}

	protected abstract T newObject();

	public T obtain() {
		return free.isEmpty() ? newObject() : free.remove(free.size() - 1);
	}

	public void free(T object) {
		// Null is ignored here; libGDX's Pool throws IllegalArgumentException for it.
		if (object != null && free.size() < max)
			free.add(object);
	}
}
