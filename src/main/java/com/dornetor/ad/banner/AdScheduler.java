package com.dornetor.ad.banner;

import android.content.Context;
import android.os.Handler;

import com.dornetor.ad.banner.c.AdData;
import com.dornetor.ad.banner.e.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Talks to the ad server off the main thread: loads ads for banners, sends reports, clicks and
 * registrations.
 */
public final class AdScheduler {

	/** The ad server (a test may point it elsewhere). */
	static String server = "http://ad.banner.example:8091";

	static final Object lock = new Object();

	private static AdScheduler instance;

	final Context context;

	/** Index of the next ad to take from the server's list. */
	private int next;

	private AdScheduler(Context context) {
		this.context = context;
	}

	public static synchronized AdScheduler getInstance(Context context) {
		// One scheduler per application context.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new AdScheduler(context.getApplicationContext());
		}
		return instance;
	}

	public void registerFirstUser(int type) {
		post("/firstuser", "{\"type\":" + type + "}", new FirstUserCallback(this));
	}

	void run(Runnable task) {
		new Thread(task).start();
	}

	void requestAd(AdBannerView abv, Handler handler) {
		run(new BannerLoadTask(this, abv, handler));
	}

	void loadBanner(AdBannerView abv, Handler handler) {
		AdData ad = null;
		try {
			JSONArray ads = new JSONArray(http("/ads?appkey=" + URLEncoder.encode(abv.getAppKey(), "UTF-8"), null));
			ad = new AdData(ads.getJSONObject(next++ % ads.length()));
		} catch (Exception e) {
			// No answer, no ads or a bad one: the banner is told it failed.
		}
		handler.post(new DispatchTask(this, abv, ad));
	}

	void report(AdBannerView abv, int what, AdData ad, String symbol) {
		post("/report", body(abv, what, ad, symbol), null);
	}

	void recordClick(AdBannerView abv, int position, AdData ad, String source) {
		post("/click", body(abv, position, ad, source), null);
	}

	private static String body(AdBannerView abv, int what, AdData ad, String symbol) {
		return "{\"appkey\":" + JSONObject.quote(abv.getAppKey()) + ",\"id\":" + ad.getId()
				+ ",\"what\":" + what + ",\"symbol\":" + JSONObject.quote(symbol) + "}";
	}

	/** Posts body in the background and hands (ok, answer) to the callback, if any. */
	void post(String path, String body, ResultCallback callback) {
		run(() -> {
			String answer = null;
			try {
				answer = http(path, body);
			} catch (IOException e) {
			}
			if (callback != null) {
				callback.onResult(answer != null, answer);
			}
		});
	}

	/** Sends body (GET when null); returns the answer of a 200 reply, throws otherwise. */
	private static String http(String path, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		if (body != null) {
			connection.setDoOutput(true);
			connection.getOutputStream().write(body.getBytes("UTF-8"));
		}
		if (connection.getResponseCode() != 200) {
			throw new IOException("HTTP " + connection.getResponseCode());
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
		StringBuilder sb = new StringBuilder();
		for (String line; (line = in.readLine()) != null; ) {
			sb.append(line);
		}
		in.close();
		return sb.toString();
	}
}
