// Stand-in for the engine: group of scene nodes.
package com.badlogic.gdx.d.a;

import java.util.ArrayList;
import java.util.HashMap;

public class e extends Actor {
	public boolean B = true;
	public final ArrayList<Actor> children = new ArrayList<>();
	final HashMap<Integer, Actor> touched = new HashMap<>();

	public e(String name) {
		this.name = name;
	}

	public void a(Actor child) {
		if (child.parent != null)
			child.parent.remove(child);
		children.add(child);
		child.parent = this;
		child.stage(stage);
	}

	public void remove(Actor child) {
		if (children.remove(child))
			child.parent = null;
	}

	public void f() {
		for (Actor child : children)
			child.parent = null;
		children.clear();
	}

	@Override
	void stage(i stage) {
		super.stage(stage);
		for (Actor child : children)
			child.stage(stage);
	}

	Actor find(String name) {
		for (Actor child : children) {
			Actor found = name.equals(child.name) ? child : child instanceof e ? ((e) child).find(name) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		for (Actor child : children.toArray(new Actor[0])) {
			if (child.parent != this)
				continue;
			if (child.visible && !child.removed)
				child.a(delta);
			if (child.removed)
				remove(child);
		}
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.h batch, float parentAlpha) {
		for (Actor child : children.toArray(new Actor[0]))
			if (child.visible && !child.removed)
				child.a(batch, parentAlpha * color.r_2);
	}

	@Override
	public Actor a(float x, float y) {
		for (int n = children.size() - 1; n >= 0; n--) {
			Actor child = children.get(n);
			Actor hit = child.visible && child.touchable ? child.a(x - child.x, y - child.y) : null;
			if (hit != null)
				return hit;
		}
		return super.a(x, y);
	}

	// Offered from the top to visible, touchable children that are hit; the one taking it keeps
	// the pointer until touch up.
	@Override
	public boolean a(float x, float y, int pointer) {
		Actor[] all = children.toArray(new Actor[0]);
		for (int n = all.length - 1; n >= 0; n--) {
			Actor child = all[n];
			float cx = x - child.x, cy = y - child.y;
			if (child.visible && child.touchable && child.a(cx, cy) != null && child.a(cx, cy, pointer)) {
				touched.put(pointer, child);
				return true;
			}
		}
		return false;
	}

	@Override
	public void b(float x, float y, int pointer) {
		Actor child = touched.remove(pointer);
		if (child != null)
			child.b(x - child.x, y - child.y, pointer);
	}
}
