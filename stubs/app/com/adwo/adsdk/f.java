// Stand-in for the com.adwo.adsdk ad SDK's banner view: a plain view showing its SDK's name.
package com.adwo.adsdk;

import android.app.Activity;
import android.widget.TextView;

public class f extends TextView {

	public f(Activity activity, String appKey, boolean test, int interval) {
		super(activity);
		setText(getClass().getName());
	}

	// The stand-in's ad is there at once, so the listener hears it right away.
	public void setListener(d listener) {
		listener.a(this);
	}
}
