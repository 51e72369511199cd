package com.dornetor.ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
	private WebViewActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
				.putExtra("url", "http://a.example/1");
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	@Test
	public void barButtonsAndBackKey() {
		WebViewActivity a = open();
		assertEquals("http://a.example/1", a.webView.getUrl());
		// Both pages go into the history, so there is one step back and, after it, one step
		// forward.
		shadowOf(a.webView).pushEntryToHistory(a.webView.getUrl());
		shadowOf(a.webView).pushEntryToHistory("http://a.example/2");
		a.findViewById(992).performClick();
		assertEquals("http://a.example/1", a.webView.getUrl());
		a.findViewById(993).performClick();
		assertEquals("http://a.example/2", a.webView.getUrl());
		a.findViewById(994).performClick();
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://a.example/2", view.getDataString());

		// With history left, back steps in it and consumes the key; with none left, the second
		// press finishes the activity.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertEquals("http://a.example/1", a.webView.getUrl());
		assertFalse(a.isFinishing());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(a.isFinishing());

		// The first activity is already finishing, so a fresh one is opened for the last click.
		a = open();
		a.findViewById(991).performClick();
		assertTrue(a.isFinishing());
	}
}
