package app.ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mobisage.android.IMobiSageAdViewListener;
import com.mobisage.android.MobiSageAdBanner;

import app.ads.AdAdapter;
import app.ads.AdConfig;
import app.ads.AdContainer;
import app.ads.AdapterRegistry;

// MobiSage广告适配器
public class MobisageAdapter extends AdAdapter implements
		IMobiSageAdViewListener {

	// 广告
	private MobiSageAdBanner banner;

	// 注册类型
	public static void register(AdapterRegistry registry) {
		try {
			// Presence is checked through the listener interface rather than the banner class.
			Class listenerClass = Class
					.forName("com.mobisage.android.IMobiSageAdViewListener");
			if (listenerClass != null) {
				registry.putAdapterClass(
						MobisageAdapter.getTypeId(),
						MobisageAdapter.class);
			}
		} catch (ClassNotFoundException e) {
		}
	}

	// 类型
	private static int getTypeId() {
		// Network id 5; AdContainer does not report touches for this id.
		return 5;
	}

	public MobisageAdapter() {
	}

	/**
	 * Destroys the banner and drops the reference, so a second stop does nothing.
	 */
	public void stop() {
		if (this.banner != null) {
			this.banner.destoryAdView();
			this.banner = null;
		}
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

		this.banner = new MobiSageAdBanner(activity, config.appKey, null, null);
		// Refresh interval is set to 0 before the banner is attached.
		this.banner.setAdRefreshInterval(0);
		this.banner.setAnimeType(67);
		this.banner.setMobiSageAdViewListener(this);

		// Added directly rather than through showView, with the same clearing and centering.
		container.removeAllViews();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		container.addView(this.banner, params);
	}

	public void onBannerDataReceived(MobiSageAdBanner adBanner) {
		// 广告数据接收成功回调。
	}

	public void onBannerDataReceivedFail(MobiSageAdBanner adBanner) {
		// 广告数据接收因出错或者超时而失败的回调。
	}

	/**
	 * Readiness is reported when the ad layer is shown, not when data arrives.
	 */
	public void onBannerShowContentView(MobiSageAdBanner adBanner) {
		// 弹出广告层回调
		AdContainer container = (AdContainer) this.containerRef.get();
		if (container != null)
			container.notifyAdReady();
	}

	public void onBannerStartRequest(MobiSageAdBanner adBanner) {
		// 开始请求广告数据的回调。
	}

}
