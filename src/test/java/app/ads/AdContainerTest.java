package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdContainerTest {

	int ready, touched;

	AdContainer load(Activity activity, int networkId) {
		AdContainer c = new AdContainer(activity);
		c.setAdViewInterface(new AdStateListener() {
			public void onAdReady() { ready++; }
			public void onAdTouched() { touched++; }
		});
		AdConfig config = new AdConfig();
		config.networkId = networkId;
		c.loadAd(config);
		return c;
	}

	@Test
	public void eachNetworkShowsItsViewAndReportsReadyAndTouch() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		Class[] views = {null, cn.domob.android.ads.DomobAdView.class, com.adwo.adsdk.f.class,
				net.youmi.android.banner.AdView.class, null, com.mobisage.android.MobiSageAdBanner.class,
				com.baidu.mobads.AdView.class, com.google.ads.AdView.class, com.dornetor.ad.banner.AdBannerView.class, null};
		for (int id = 0; id < views.length; id++) {
			AdContainer c = load(a, id);
			assertEquals(views[id], c.getChildCount() == 0 ? null : c.getChildAt(0).getClass());
		}
		// Adwo, Mobisage, Baidu and Google report ready at once; nothing was touched.
		assertEquals(4, ready);
		assertEquals(0, touched);
		new AdContainer(a).notifyAdReady();
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
		load(a, 2).dispatchTouchEvent(down);
		load(a, 6).dispatchTouchEvent(down);
		assertEquals(6, ready);
		assertEquals(1, touched);
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(0, load(a, 2).getChildCount());
	}
}
