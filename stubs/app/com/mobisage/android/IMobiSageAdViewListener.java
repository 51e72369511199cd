// Stand-in for the com.mobisage.android ad SDK's listener.
package com.mobisage.android;

public interface IMobiSageAdViewListener {
	void onBannerShowContentView(MobiSageAdBanner banner);
}
