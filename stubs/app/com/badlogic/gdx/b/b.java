// Stand-in for the engine: short sound (no output, keeps its state only).
package com.badlogic.gdx.b;

import com.badlogic.gdx.AssetFile;

public class b {
	public float volume = 1;
	public boolean playing, looping;

	public b(AssetFile file) {
	}

	public void a(float volume) {
		this.volume = volume;
		playing = true;
	}

	public void a() {
		playing = looping = true;
	}

	public void b() {
		playing = looping = false;
	}
}
