package com.mobclick.android;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;

/**
 * Stand-in for the analytics SDK: it reports nothing, and an online parameter is "" (no online
 * value) unless a test's own call to setConfigParams gives one, null for one not available.
 */
public class MobclickAgent {
	private static final Map<String, String> params = new HashMap<String, String>();

	/** For tests only. */
	public static void setConfigParams(String key, String value) {
		params.put(key, value);
	}

	public static String getConfigParams(Context context, String key) {
		return params.containsKey(key) ? params.get(key) : "";
	}

	/**
	 * Does nothing in this stub, whereas the real SDK starts counting a session here and onPause
	 * ends it.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onError(Context context) {
	}

	public static void update(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static void setDebugMode(boolean debug) {
	}
}
