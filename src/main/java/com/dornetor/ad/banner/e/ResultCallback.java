package com.dornetor.ad.banner.e;

/**
 * Answer to a post to the ad server: whether it was taken, and the reply (null when none).
 */
public interface ResultCallback {
	void onResult(boolean ok, String body);
}
