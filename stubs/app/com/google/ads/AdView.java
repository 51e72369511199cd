// Stand-in for the com.google.ads SDK's banner view: a plain view showing its SDK's name.
package com.google.ads;

import android.app.Activity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

	private AdListener listener;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		setText(getClass().getName());
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Reports an ad at once here; the real SDK calls back after a network load.
		if (listener != null)
			listener.onReceiveAd(this);
	}

	public void destroy() {
	}
}
