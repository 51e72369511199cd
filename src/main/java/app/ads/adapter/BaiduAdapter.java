package app.ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.AdService;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

import app.ads.AdAdapter;
import app.ads.AdConfig;
import app.ads.AdContainer;
import app.ads.AdapterRegistry;

// 百度广告适配器
public class BaiduAdapter extends AdAdapter implements
		AdViewListener {

	// 注册类型
	public static void register(AdapterRegistry registry) {
		// Registers only if the Baidu SDK class is present at runtime.
		try {
			Class adViewClass = Class.forName("com.baidu.mobads.AdView");
			if (adViewClass != null) {
				registry.putAdapterClass(
						BaiduAdapter.getTypeId(),
						BaiduAdapter.class);
			}
		} catch (ClassNotFoundException e) {
		}
	}

	// 类型
	private static int getTypeId() {
		// Network id that AdConfig.networkId must hold to select this adapter.
		return 6;
	}

	// 已经载入广告
	private boolean loaded = false;

	public BaiduAdapter() {
	}

	public void stop() {

	}

	// 开始加载广告
	public void start(AdContainer container, AdConfig config) {
		Context context = (Context) container.activityRef.get();
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// 替换为百度移动联盟下发的渠道编号
		AdService.setChannelId("YOUR_CHANNEL_ID");
		// 设置联盟广告的 app id（必填）
		AdView.setAppSid(context, config.appKey);
		// 设置联盟广告的推广位 id（必填）
		AdView.setAppSec(context, config.appSecret);

		// Read again after the SDK setup calls; if the activity is gone nothing is attached.
		Activity activity = (Activity) container.activityRef.get();
		if (activity != null) {
			container.removeAllViews();
			// The service attaches its own view into the container, so the container is cleared
			// first.
			new AdService(activity, container, params,
					this);
		}
	}

	public void onAdClick(JSONObject info) {

	}

	public void onAdFailed(String reason) {
	}

	public void onAdReady(AdView adView) {
		// containerRef is set by init before start; a collected container is ignored.
		AdContainer container = (AdContainer) this.containerRef.get();
		if (container != null)
			container.notifyAdReady();
	}

	public void onVideoClickClose() {

	}

	public void onVideoClickReplay() {

	}

	public void onVideoStart() {

	}

	public void onVideoClickAd() {
	}

}
