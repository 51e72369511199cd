// Stand-in for the com.google.ads SDK's listener.
package com.google.ads;

public interface AdListener {
	void onReceiveAd(Ad ad);
}
