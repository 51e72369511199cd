// Stand-in for the engine: global access point to the running backend.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidAudio;

public class g {
	/** app, graphics, input, files and GL are all played by the activity. */
	public static AndroidApplication a, b, d, e, f;
	public static AndroidAudio c;
}
