// Stand-in for the engine: scene node.
package com.badlogic.gdx.d.a;

public class b_2 {
	public i a;
	public boolean c_3 = true, d_3 = true;
	public float e_3, f_3, g_3, h_2, i, j_2, k = 1, l_2 = 1, m;
	public final com.badlogic.gdx.graphics.b n_2 = new com.badlogic.gdx.graphics.b();
	public final ActionList o = new ActionList();
	public String name;
	public e parent;
	boolean removed;

	void stage(i stage) {
		a = stage;
	}

	// Acts every action; a finished one is removed and then its listener is called.
	public void a(float delta) {
		for (a_2 action : o.items.toArray(new a_2[0])) {
			if (!o.items.contains(action))
				continue;
			action.a(delta);
			if (action.b() && o.items.remove(action) && action.listener != null)
				action.listener.a(action);
		}
	}

	public void a(com.badlogic.gdx.graphics.g2d.h batch, float parentAlpha) {
	}

	public b_2 a(float x, float y) {
		return x >= 0 && x < g_3 && y >= 0 && y < h_2 ? this : null;
	}

	public boolean a(float x, float y, int pointer) {
		return false;
	}

	public void b(float x, float y, int pointer) {
	}

	public void a(a_2 action) {
		action.target = this;
		o.items.add(action);
	}

	public void a(boolean remove) {
		removed = remove;
	}
}
