package com.dornetor.ad.banner;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dornetor.ad.banner.b.AdConfig;
import com.dornetor.ad.banner.c.AdData;

/**
 * Shows one ad; a click counts it and opens its landing page in WebViewActivity.
 */
final class AdContentView extends TextView implements View.OnClickListener {

	private AdBannerView banner;

	private AdData ad;

	private AdContentView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setOnClickListener(this);
	}

	static AdContentView create(Context context) {
		return new AdContentView(context);
	}

	void setAd(AdBannerView banner, AdData ad) {
		this.banner = banner;
		this.ad = ad;
		setText(ad.getText());
		setLayoutParams(new RelativeLayout.LayoutParams(AdConfig.adWidth, AdConfig.adHeight));
		banner.report(1, ad, "show");
	}

	@Override
	public void onClick(View v) {
		AdScheduler scheduler = AdScheduler.getInstance(getContext());
		scheduler.run(new ClickCountTask(scheduler, ad, banner, 0, "click"));
		getContext().startActivity(new Intent(getContext(), WebViewActivity.class)
				.putExtra("url", ad.getUrl()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	void destroy() {
		setOnClickListener(null);
	}
}
