// Stand-in for the cn.domob.android.ads SDK's listener.
package cn.domob.android.ads;

public interface DomobAdEventListener {
	void onDomobAdReturned(DomobAdView view);
}
