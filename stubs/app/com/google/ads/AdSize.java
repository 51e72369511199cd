// Stand-in for the com.google.ads SDK's banner size.
package com.google.ads;

public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();
}
