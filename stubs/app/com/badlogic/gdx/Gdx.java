// Stand-in for the engine: global access point to the running backend.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidAudio;

public class Gdx {
	/** app, graphics, input, files and GL are all played by the activity. */
	public static AndroidApplication app, graphics, input, files, gl;
	public static AndroidAudio audio;
}
