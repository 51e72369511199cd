package com.dornetor.ad.banner.c;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public final class ScreenInfo {
	private final int width;

	private ScreenInfo(Context context) {
		width = context.getResources().getDisplayMetrics().widthPixels;
	}

	public static ScreenInfo getInstance(Context context) {
		return new ScreenInfo(context);
	}

	public int getWidth() {
		return width;
	}
}
