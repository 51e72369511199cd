// Stand-in for the engine: streamed music (no output, keeps its state only).
package com.badlogic.gdx.b;

import com.badlogic.gdx.AssetFile;

public class a_2 {
	public float volume = 1;
	public boolean playing, looping;

	public a_2(AssetFile file) {
	}

	public void a() {
		playing = true;
	}

	public void b() {
		playing = false;
	}

	public void d() {
		playing = false;
	}

	public void a(boolean looping) {
		this.looping = looping;
	}

	public void a(float volume) {
		this.volume = volume;
	}
}
