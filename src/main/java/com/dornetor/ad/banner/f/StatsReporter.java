package com.dornetor.ad.banner.f;

import android.content.Context;

import com.dornetor.ad.banner.AdScheduler;

/**
 * Sends the first-user registration until the ad server has taken it.
 */
public final class StatsReporter {

	public static void start(Context context, int type) {
		if (context.getSharedPreferences("dornetor", Context.MODE_PRIVATE).getBoolean("firstuser", true)) {
			AdScheduler.getInstance(context).registerFirstUser(type);
		}
	}
}
