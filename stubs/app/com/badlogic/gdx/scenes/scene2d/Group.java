// Stand-in for the engine: group of scene nodes.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.HashMap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Group extends Actor {
	public boolean transform = true;
	public final ArrayList<Actor> children = new ArrayList<>();
	final HashMap<Integer, Actor> touched = new HashMap<>();

	public Group(String name) {
		this.name = name;
	}

	public void addActor(Actor child) {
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

	public void clear() {
		for (Actor child : children)
			child.parent = null;
		children.clear();
	}

	@Override
	void stage(Stage stage) {
		super.stage(stage);
		for (Actor child : children)
			child.stage(stage);
	}

	Actor find(String name) {
		for (Actor child : children) {
			Actor found = name.equals(child.name) ? child : child instanceof Group ? ((Group) child).find(name) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor child : children.toArray(new Actor[0])) {
			if (child.parent != this)
				continue;
			if (child.visible && !child.removed)
				child.act(delta);
			if (child.removed)
				remove(child);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		for (Actor child : children.toArray(new Actor[0]))
			if (child.visible && !child.removed)
				child.draw(batch, parentAlpha * color.a);
	}

	@Override
	public Actor hit(float x, float y) {
		for (int n = children.size() - 1; n >= 0; n--) {
			Actor child = children.get(n);
			Actor hit = child.visible && child.touchable ? child.hit(x - child.x, y - child.y) : null;
			if (hit != null)
				return hit;
		}
		return super.hit(x, y);
	}

	// Offered from the top to visible, touchable children that are hit; the one taking it keeps
	// the pointer until touch up.
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		Actor[] all = children.toArray(new Actor[0]);
		for (int n = all.length - 1; n >= 0; n--) {
			Actor child = all[n];
			float cx = x - child.x, cy = y - child.y;
			if (child.visible && child.touchable && child.hit(cx, cy) != null && child.touchDown(cx, cy, pointer)) {
				touched.put(pointer, child);
				return true;
			}
		}
		return false;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		Actor child = touched.remove(pointer);
		if (child != null)
			child.touchUp(x - child.x, y - child.y, pointer);
	}
}
