// Stand-in for the engine: stage mapping the game view's pixels onto width x height, y up.
package com.badlogic.gdx.d.a;

import com.badlogic.gdx.g;

public class i {
	private final float width, height;
	private final e root = new e(null);
	private final com.badlogic.gdx.graphics.g2d.h batch = new com.badlogic.gdx.graphics.g2d.h();

	public i(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
		root.width = width;
		root.height = height;
		root.stage(this);
	}

	public e e() {
		return root;
	}

	public void a(Actor actor) {
		root.a(actor);
	}

	public Actor a(String name) {
		return root.find(name);
	}

	public void a(float delta) {
		root.a(delta);
	}

	public void d() {
		root.a(batch, 1);
	}

	public void c() {
		root.f();
	}

	private float x(int x) {
		int w = g.b != null ? g.b.getWidth() : 0;
		return w > 0 ? x * width / w : x;
	}

	private float y(int y) {
		int h = g.b != null ? g.b.getHeight() : 0;
		return h > 0 ? height - y * height / h : height - y;
	}

	public boolean a(int x, int y, int pointer, int button) {
		return root.a(x(x), y(y), pointer);
	}

	public boolean b(int x, int y, int pointer, int button) {
		boolean held = root.touched.containsKey(pointer);
		root.b(x(x), y(y), pointer);
		return held;
	}

	public boolean a(int x, int y, int pointer) {
		return root.touched.containsKey(pointer);
	}
}
