/*
 * Stand-in for the Umeng analytics SDK (not to be had here): once given an app key, a session runs
 * from each onResume to the next onPause.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	private static String appKey = null;
	private static boolean sessionActive = false;

	public static void init(Context context, String key) {
		appKey = key;
	}

	public static void onResume(Context context) {
		if (appKey != null && !appKey.isEmpty() && !sessionActive) {
			sessionActive = true;
		}
	}

	public static void onPause(Context context) {
		sessionActive = false;
	}

	public static boolean isSessionActive() {
		return sessionActive;
	}
}
