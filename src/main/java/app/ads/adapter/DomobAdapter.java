package app.ads.adapter;

import android.app.Activity;

import cn.domob.android.ads.DomobAdEvent;
import cn.domob.android.ads.DomobAdEventListener;
import cn.domob.android.ads.DomobAdView;

import app.ads.AdAdapter;
import app.ads.AdConfig;
import app.ads.AdContainer;
import app.ads.AdapterRegistry;

// 多盟广告适配器
public class DomobAdapter extends AdAdapter implements
		DomobAdEventListener {

	// 注册类型
	public static void register(AdapterRegistry registry) {
		try {
			// Registers only if the Domob SDK class is present at runtime.
			Class adViewClass = Class.forName("cn.domob.android.ads.DomobAdView");
			if (adViewClass != null) {
				registry.putAdapterClass(
						DomobAdapter.getTypeId(),
						DomobAdapter.class);
			}
		} catch (ClassNotFoundException e) {
		}
	}

	// 类型
	private static int getTypeId() {
		// Network id 1; AdContainer does not report touches for this id.
		return 1;
	}

	public void stop() {

	}

	// 开始加载广告
	public void start(AdContainer container, AdConfig config) {
		if (container == null)
			return;
		Activity activity = (Activity) container.activityRef.get();
		if (activity == null)
			return;

		// Fixed 320x50 banner size; appKey and appSecret are passed in that order.
		DomobAdView adView = new DomobAdView(activity, config.appKey,
				config.appSecret, "320x50", false);
		adView.setAdEventListener(this);
		container.showView(adView);
	}

	public void onDomobAdClicked(DomobAdView adView) {

	}

	public void onDomobAdDismissScreen(DomobAdView adView) {

	}

	public void onDomobAdFailed(DomobAdView adView,
			DomobAdEvent event) {

	}

	public void onDomobAdOverlayPresented(DomobAdView adView) {

	}

	public void onDomobAdReturned(DomobAdView adView) {

	}
}
