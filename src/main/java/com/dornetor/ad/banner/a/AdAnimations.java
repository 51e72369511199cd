package com.dornetor.ad.banner.a;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Banner entry animations, and the SharedPreferences the SDK keeps its state in.
 */
public final class AdAnimations {

	public static void scaleIn(View v) {
		start(v, new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
	}

	public static void fadeIn(View v) {
		start(v, new AlphaAnimation(0, 1));
	}

	public static void slideIn(View v) {
		start(v, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0));
	}

	private static void start(View v, Animation animation) {
		animation.setDuration(500);
		v.startAnimation(animation);
	}

	/** The int under subkey of the JSON object stored under key. */
	public static int getInt(Context context, String file, String key, String subkey, int def) {
		return getJson(context, file, key).optInt(subkey, def);
	}

	/** The JSON object stored under key; empty when there is none. */
	public static JSONObject getJson(Context context, String file, String key) {
		try {
			return new JSONObject(context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "{}"));
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	// The password argument is not used: values are stored as given.
	public static void putString(Context context, String file, String key, String value, String password) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static void putBoolean(Context context, String file, String key, boolean value, String password) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}
}
