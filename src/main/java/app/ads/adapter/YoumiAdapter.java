package app.ads.adapter;

import android.app.Activity;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.banner.AdViewLinstener;

import app.ads.AdAdapter;
import app.ads.AdConfig;
import app.ads.AdContainer;
import app.ads.AdapterRegistry;

// 有米广告适配器
public class YoumiAdapter extends AdAdapter implements
		AdViewLinstener {

	// 注册类型
	public static void register(AdapterRegistry registry) {
		try {
			// Registers only if the Youmi banner class is present at runtime.
			Class adViewClass = Class
					.forName("net.youmi.android.banner.AdView");
			if (adViewClass != null) {
				registry.putAdapterClass(
						YoumiAdapter.getTypeId(),
						YoumiAdapter.class);
			}
		} catch (ClassNotFoundException e) {
		}
	}

	// 类型
	private static int getTypeId() {
		// Network id that AdConfig.networkId must hold to select this adapter.
		return 3;
	}

	public void stop() {

	}

	/**
	 * 开始加载
	 * 
	 * @param container
	 *            广告容器
	 * @param config
	 *            广告配置
	 */
	public void start(AdContainer container, AdConfig config) {
		if (container == null)
			return;
		Activity activity = (Activity) container.activityRef.get();
		if (activity == null)
			return;

		// The SDK is initialised with the app key and secret before the view is created.
		AdManager.getInstance(activity).init(config.appKey, config.appSecret, false);

		AdView adView = new AdView(activity, AdSize.SIZE_320x50);
		adView.setAdListener(this);
		container.showView(adView);
	}

}
