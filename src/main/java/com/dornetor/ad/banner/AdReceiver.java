package com.dornetor.ad.banner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dornetor.ad.banner.a.AdAnimations;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds each newly installed package to the stored install list and sends the list to the ad server.
 */
public final class AdReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		JSONObject list = AdAnimations.getJson(context, "dornetor", "send_install_list");
		try {
			list.put(intent.getData().getSchemeSpecificPart(), System.currentTimeMillis());
		} catch (JSONException e) {
		}
		AdScheduler.getInstance(context).post("/install", list.toString(),
				new InstallListCallback(this, context, list));
	}
}
