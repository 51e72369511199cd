// Stand-in for the engine: an actor's action list with a cursor.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;

public class ActionList {
	final ArrayList<Action> items = new ArrayList<>();
	private int next, current = -1;

	public void iter() {
		next = 0;
		current = -1;
	}

	public Action next() {
		if (next >= items.size())
			return null;
		current = next++;
		return items.get(current);
	}

	public void remove() {
		if (current >= 0) {
			items.remove(current);
			next = current;
			current = -1;
		}
	}

	public void clear() {
		items.clear();
		iter();
	}
}
