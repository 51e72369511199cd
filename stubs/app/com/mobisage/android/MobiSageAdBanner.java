// Stand-in for the com.mobisage.android ad SDK's banner view: a plain view showing its SDK's name.
package com.mobisage.android;

import android.app.Activity;
import android.widget.TextView;

public class MobiSageAdBanner extends TextView {

	public MobiSageAdBanner(Activity activity, String publisherId, String keyword, String slot) {
		super(activity);
		setText(getClass().getName());
	}

	public void setAdRefreshInterval(int interval) {
	}

	public void setAnimeType(int type) {
	}

	// The stand-in's ad is there at once, so the listener hears it right away.
	public void setMobiSageAdViewListener(IMobiSageAdViewListener listener) {
		listener.onBannerShowContentView(this);
	}

	public void destoryAdView() {
	}
}
