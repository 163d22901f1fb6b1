/*
 * Stand-in for the InMobi SDK (not to be had here): it keeps the app key it was initialised with.
 */
package com.inmobi.commons;

import android.content.Context;

public class InMobi {
	private static String appKey = null;

	public static void initialize(Context context, String key) {
		appKey = key;
	}

	public static String getAppKey() {
		return appKey;
	}
}
