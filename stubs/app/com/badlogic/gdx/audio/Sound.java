// Stand-in for the engine: short sound (no output, keeps its state only).
package com.badlogic.gdx.audio;

import com.badlogic.gdx.AssetFile;

public class Sound {
	public float volume = 1;
	public boolean playing, looping;

	public Sound(AssetFile file) {
	}

	public void play(float volume) {
		this.volume = volume;
		playing = true;
	}

	public void loop() {
		playing = looping = true;
	}

	public void stop() {
		playing = looping = false;
	}
}
