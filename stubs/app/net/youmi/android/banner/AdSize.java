// Stand-in for the net.youmi.android ad SDK's banner size.
package net.youmi.android.banner;

public class AdSize {

	public static final AdSize SIZE_320x50 = new AdSize();
}
