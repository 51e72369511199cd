// Stand-in for the engine: audio device (no output, sounds keep their state only).
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.AssetFile;
import com.badlogic.gdx.b.a_2;
import com.badlogic.gdx.b.b;

public class AndroidAudio {
	public b a(AssetFile file) {
		return new b(file);
	}

	public a_2 b(AssetFile file) {
		return new a_2(file);
	}
}
