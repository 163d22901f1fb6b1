/*
 * Stand-in for the Chartboost SDK (not to be had here): it caches and shows interstitials by
 * location for an app that was started with an id, asking and telling its delegate as it goes; a
 * back press closes a showing one.
 */
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static String appId = null;
	private static ChartboostDelegate delegate = new ChartboostDelegate() {};
	private static boolean autoCacheAds = false;
	private static Activity hostActivity = null;
	private static final Set<String> cached = new HashSet<>();
	private static String showing = null;

	public static void startWithAppId(Activity activity, String id, String signature) {
		hostActivity = activity;
		appId = (id == null || id.isEmpty() || signature == null || signature.isEmpty()) ? null : id;
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void setAutoCacheAds(boolean autoCache) {
		autoCacheAds = autoCache;
	}

	public static void onCreate(Activity activity) {
		hostActivity = activity;
	}

	public static void onStart(Activity activity) {
		hostActivity = activity;
	}

	public static void onResume(Activity activity) {
		hostActivity = activity;
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
		if (hostActivity == activity) {
			hostActivity = null;
			showing = null;
		}
	}

	public static void cacheInterstitial(String location) {
		if (appId == null) {
			delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.INTERNAL);
		} else if (delegate.shouldRequestInterstitial(location)) {
			cached.add(location);
			delegate.didCacheInterstitial(location);
		}
	}

	public static void showInterstitial(String location) {
		if (!cached.contains(location)) {
			cacheInterstitial(location);
		}
		if (cached.contains(location) && hostActivity != null && delegate.shouldDisplayInterstitial(location)) {
			cached.remove(location);
			showing = location;
			delegate.didDisplayInterstitial(location);
			if (autoCacheAds) {
				cacheInterstitial(location);
			}
		}
	}

	/**
	 * The location of the interstitial on screen, or null.
	 */
	public static String getShowing() {
		return showing;
	}

	/**
	 * Closes a showing interstitial and returns true; false when none shows.
	 */
	public static boolean onBackPressed() {
		if (showing == null) {
			return false;
		}
		String location = showing;
		showing = null;
		delegate.didDismissInterstitial(location);
		delegate.didCloseInterstitial(location);
		return true;
	}
}
