package com.dornetor.ad.banner.c;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad as the ad server sends it: id, text, landing address and display time in seconds.
 */
public final class AdData {
	private final int id;
	private final String text;
	private final String url;
	private int displayTime;

	public AdData(JSONObject json) throws JSONException {
		id = json.getInt("id");
		text = json.getString("text");
		url = json.getString("url");
		displayTime = json.getInt("time");
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public String getUrl() {
		return url;
	}

	public int getDisplayTime() {
		return displayTime;
	}

	public void setDisplayTime(int time) {
		displayTime = time;
	}
}
