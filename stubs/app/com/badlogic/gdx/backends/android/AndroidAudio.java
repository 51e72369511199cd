// Stand-in for the engine: audio device (no output, sounds keep their state only).
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.AssetFile;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class AndroidAudio {
	public Sound newSound(AssetFile file) {
		return new Sound(file);
	}

	public Music newMusic(AssetFile file) {
		return new Music(file);
	}
}
