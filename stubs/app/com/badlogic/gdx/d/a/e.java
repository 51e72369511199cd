// Stand-in for the engine: group of scene nodes.
package com.badlogic.gdx.d.a;

import java.util.ArrayList;
import java.util.HashMap;

public class e extends b_2 {
	public boolean B = true;
	public final ArrayList<b_2> children = new ArrayList<>();
	final HashMap<Integer, b_2> touched = new HashMap<>();

	public e(String name) {
		this.name = name;
	}

	public void a(b_2 child) {
		if (child.parent != null)
			child.parent.remove(child);
		children.add(child);
		child.parent = this;
		child.stage(a);
	}

	public void remove(b_2 child) {
		if (children.remove(child))
			child.parent = null;
	}

	public void f() {
		for (b_2 child : children)
			child.parent = null;
		children.clear();
	}

	@Override
	void stage(i stage) {
		super.stage(stage);
		for (b_2 child : children)
			child.stage(stage);
	}

	b_2 find(String name) {
		for (b_2 child : children) {
			b_2 found = name.equals(child.name) ? child : child instanceof e ? ((e) child).find(name) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		for (b_2 child : children.toArray(new b_2[0])) {
			if (child.parent != this)
				continue;
			if (child.d_3 && !child.removed)
				child.a(delta);
			if (child.removed)
				remove(child);
		}
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.h batch, float parentAlpha) {
		for (b_2 child : children.toArray(new b_2[0]))
			if (child.d_3 && !child.removed)
				child.a(batch, parentAlpha * n_2.r_2);
	}

	@Override
	public b_2 a(float x, float y) {
		for (int n = children.size() - 1; n >= 0; n--) {
			b_2 child = children.get(n);
			b_2 hit = child.d_3 && child.c_3 ? child.a(x - child.e_3, y - child.f_3) : null;
			if (hit != null)
				return hit;
		}
		return super.a(x, y);
	}

	// Offered from the top to visible, touchable children that are hit; the one taking it keeps
	// the pointer until touch up.
	@Override
	public boolean a(float x, float y, int pointer) {
		b_2[] all = children.toArray(new b_2[0]);
		for (int n = all.length - 1; n >= 0; n--) {
			b_2 child = all[n];
			float cx = x - child.e_3, cy = y - child.f_3;
			if (child.d_3 && child.c_3 && child.a(cx, cy) != null && child.a(cx, cy, pointer)) {
				touched.put(pointer, child);
				return true;
			}
		}
		return false;
	}

	@Override
	public void b(float x, float y, int pointer) {
		b_2 child = touched.remove(pointer);
		if (child != null)
			child.b(x - child.e_3, y - child.f_3, pointer);
	}
}
