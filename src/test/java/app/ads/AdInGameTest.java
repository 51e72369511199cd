package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ads2.AdManager2;
import com.dornetor.ad.banner.AdBannerView;
import com.syberix.fruitclear.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class AdInGameTest {

	View game;

	void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	void tap(int x, int y) {
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		idle(2);
	}

	@Test
	public void bannerHiddenDuringPlayAndAtBottomWhenPlayStops() {
		servers.AdServer.start();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		game = layout.getChildAt(0);
		AdContainer ad = (AdContainer) layout.getChildAt(1);
		idle(8);
		assertTrue(ad.getChildAt(0) instanceof AdBannerView);
		assertEquals(View.VISIBLE, ad.getVisibility());
		tap(240, 540); // Share
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		tap(240, 300); // Start
		assertEquals(View.GONE, ad.getVisibility());
		tap(240, 110); // Pause
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertEquals(layout.getHeight(), ad.getBottom());
		controller.pause().stop().destroy();
		assertEquals(0, ad.getChildCount());
		idle(2); // the banner's refresh loop has stopped
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
		AdManager2.shareScore();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
