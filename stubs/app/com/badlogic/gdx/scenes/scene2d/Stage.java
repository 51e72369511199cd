// Stand-in for the engine: stage mapping the game view's pixels onto width x height, y up.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Stage {
	private final float width, height;
	private final Group root = new Group(null);
	private final SpriteBatch batch = new SpriteBatch();

	public Stage(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
		root.width = width;
		root.height = height;
		root.stage(this);
	}

	public Group getRoot() {
		return root;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public Actor findActor(String name) {
		return root.find(name);
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		root.draw(batch, 1);
	}

	public void dispose() {
		root.clear();
	}

	private float x(int x) {
		int w = Gdx.graphics != null ? Gdx.graphics.getWidth() : 0;
		return w > 0 ? x * width / w : x;
	}

	private float y(int y) {
		int h = Gdx.graphics != null ? Gdx.graphics.getHeight() : 0;
		return h > 0 ? height - y * height / h : height - y;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		return root.touchDown(x(x), y(y), pointer);
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		boolean held = root.touched.containsKey(pointer);
		root.touchUp(x(x), y(y), pointer);
		return held;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		// Drags reach no actor in this stub; libGDX's Stage passes them on to actors.
		return root.touched.containsKey(pointer);
	}
}
