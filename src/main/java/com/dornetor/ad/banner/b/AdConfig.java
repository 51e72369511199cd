package com.dornetor.ad.banner.b;

/**
 * Sizes shared by every banner.
 */
public final class AdConfig {
	public static int adWidth = 320;
	public static int adHeight = 50;
	public static int screenWidth;
}
