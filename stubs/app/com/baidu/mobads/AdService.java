// Stand-in for the com.baidu.mobads ad SDK's service: puts its banner view into the given group.
package com.baidu.mobads;

import android.app.Activity;
import android.view.ViewGroup;

public class AdService {

	public static void setChannelId(String channelId) {
	}

	public AdService(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params, AdViewListener listener) {
		AdView view = new AdView(activity);
		parent.addView(view, params);
		listener.onAdReady(view);
	}
}
