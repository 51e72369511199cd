// Stand-in for the com.baidu.mobads ad SDK's listener.
package com.baidu.mobads;

public interface AdViewListener {
	void onAdReady(AdView view);
}
