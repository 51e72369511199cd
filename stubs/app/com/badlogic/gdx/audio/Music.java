// Stand-in for the engine: streamed music (no output, keeps its state only).
package com.badlogic.gdx.audio;

import com.badlogic.gdx.AssetFile;

public class Music {
	public float volume = 1;
	public boolean playing, looping;

	public Music(AssetFile file) {
	}

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public void stop() {
		playing = false;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}
}
