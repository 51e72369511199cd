// Stand-in for the com.adwo.adsdk ad SDK's listener.
package com.adwo.adsdk;

public interface d {
	void a(f view);
}
