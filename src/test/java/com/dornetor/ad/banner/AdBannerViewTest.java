package com.dornetor.ad.banner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dornetor.ad.banner.a.AdAnimations;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.AdServer;

@RunWith(RobolectricTestRunner.class)
public class AdBannerViewTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<String> events = new ArrayList<>();

	@Before
	public void setUp() {
		AdServer.start();
		AdScheduler.server = "http://ad.banner.example:8091";
	}

	/** Idles the main looper until the condition holds, for up to 5 s. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	private AdBannerView banner(String key) {
		AdBannerView banner = new AdBannerView(app, 300, 60);
		banner.setRecevieAdListener(new AdListener2() {
			public void onAdReceived(AdBannerView abv) {
				events.add("received");
			}

			public void onAdFailed(AdBannerView abv) {
				events.add("failed");
			}
		});
		banner.onWindowVisibilityChanged(View.VISIBLE);
		banner.setAppKey(key);
		return banner;
	}

	private static long taken(String what) {
		return AdServer.taken.stream().filter(s -> s.startsWith(what)).count();
	}

	private static String text(AdBannerView banner) {
		return ((TextView) banner.getChildAt(0)).getText().toString();
	}

	@Test
	public void adArrivesIsShownAndRefreshes() throws Exception {
		AdBannerView banner = banner("k1");
		waitFor(() -> events.contains("received"));
		assertEquals("k1 ad 1", text(banner));
		assertEquals(300, banner.getChildAt(0).getLayoutParams().width);
		waitFor(() -> taken("/report {\"appkey\":\"k1\",\"id\":1") == 1);

		banner.adData.setDisplayTime(1);
		banner.refreshTask.run();
		waitFor(() -> banner.adData.getId() == 2);
		banner.adData.setDisplayTime(0);
		banner.countdown = 1;
		banner.refreshTask.run();
		waitFor(() -> banner.adData.getId() == 3);
		assertEquals(60, banner.countdown);
		assertEquals(1, banner.getChildCount());

		banner.onWindowVisibilityChanged(View.GONE);
		assertEquals(0, banner.getChildCount());
		banner.onWindowVisibilityChanged(View.VISIBLE);
		banner.refreshTask.run();
		assertEquals("k1 ad 3", text(banner));
	}

	@Test
	public void noServerFails() throws Exception {
		AdScheduler.server = "http://none.invalid:8091";
		banner("k2");
		waitFor(() -> events.contains("failed"));
		assertFalse(events.contains("received"));
	}

	@Test
	public void clickIsCountedReportedAndOpensPage() throws Exception {
		AdBannerView banner = banner("k3");
		waitFor(() -> events.contains("received"));
		banner.adView.performClick();
		banner.adView.performClick();
		waitFor(() -> AdAnimations.getInt(app, "dornetor", "click_list", "1", 0) == 2);
		waitFor(() -> taken("/click {\"appkey\":\"k3\"") == 2);
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://ad.banner.example:8091/page?appkey=k3&ad=1", intent.getStringExtra("url"));
	}

	@Test
	public void firstUserAndInstallListKeptUntilTaken() throws Exception {
		SharedPreferences prefs = app.getSharedPreferences("dornetor", 0);
		AdScheduler.server = "http://none.invalid:8091";
		new AdBannerView(app);
		waitFor(() -> prefs.contains("firstuser"));
		assertTrue(prefs.getBoolean("firstuser", false));
		new AdReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:p.one")));
		waitFor(() -> prefs.getString("send_install_list", "").contains("p.one"));

		AdScheduler.server = "http://ad.banner.example:8091";
		new AdBannerView(app);
		waitFor(() -> !prefs.getBoolean("firstuser", true));
		new AdReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:p.two")));
		waitFor(() -> prefs.getString("send_install_list", "").equals("{}"));
		assertEquals(1, AdServer.taken.stream().filter(s -> s.contains("p.one") && s.contains("p.two")).count());
	}
}
