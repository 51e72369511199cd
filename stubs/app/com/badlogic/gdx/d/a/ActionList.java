// Stand-in for the engine: an actor's action list with a cursor.
package com.badlogic.gdx.d.a;

import java.util.ArrayList;

public class ActionList {
	final ArrayList<a_2> items = new ArrayList<>();
	private int next, current = -1;

	public void a() {
		next = 0;
		current = -1;
	}

	public a_2 b() {
		if (next >= items.size())
			return null;
		current = next++;
		return items.get(current);
	}

	public void c() {
		if (current >= 0) {
			items.remove(current);
			next = current;
			current = -1;
		}
	}

	public void d() {
		items.clear();
		a();
	}
}
