/*
 * Drives the static Chartboost SDK, for interstitials only. init records the app id and signature.
 * onCreate, which must come after init, starts the SDK with them, installs a delegate that reports
 * display and close, and then forwards onCreate; the other lifecycle calls and the back press go
 * straight to the SDK. preload caches and showInterstitial shows at the same location, so the
 * cached ad is the one shown.
 */
package com.cynovex.libs.ad.chartboost;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.cynovex.libs.ad.IAd;
import com.cynovex.libs.ad.OnAdListener;
import com.cynovex.libs.ad.UnifyAd;
import com.cynovex.libs.utils.Log;

import org.json.JSONObject;

/**
 * Chartboost interstitial. The config block gives "appId" and "appSignature".
 */
public class ChartboostAd implements IAd {
	private static Log log = Log.getLog(ChartboostAd.class);

	private static final String LOCATION = "Default";

	private String appId = null;
	private String appSignature = null;
	private OnAdListener onAdListener = null;

	@Override
	public int getType() {
		return UnifyAd.AD_TYPE_CHARBOOST;
	}

	@Override
	public void init(Context context, JSONObject configObject) {
		appId = configObject.optString("appId");
		appSignature = configObject.optString("appSignature");
	}

	@Override
	public void onCreate(Activity activity) {
		// If init has not run, appId and appSignature are still null and reach the SDK as null.
		Chartboost.startWithAppId(activity, appId, appSignature);
		Chartboost.setDelegate(new ChartboostDelegate() {
			@Override
			public void didDisplayInterstitial(String location) {
				// onAdListener is read when the SDK calls back, so a listener set after onCreate
				// still gets these events.
				if (onAdListener != null) {
					onAdListener.onInterstitialShow(0);
				}
			}

			@Override
			public void didCloseInterstitial(String location) {
				if (onAdListener != null) {
					onAdListener.onInterstitialHide(0);
				}
			}
		});
		Chartboost.onCreate(activity);
	}

	@Override
	public void onStart(Activity activity) {
		Chartboost.onStart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		Chartboost.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		Chartboost.onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		Chartboost.onStop(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		Chartboost.onDestroy(activity);
	}

	/**
	 * True when Chartboost closed a showing interstitial.
	 */
	@Override
	public boolean onBackPress(Activity activity) {
		// UnifyAdTest shows the effect: with an interstitial showing, the first back press leaves
		// the activity open and the second finishes it.
		return Chartboost.onBackPressed();
	}

	@Override
	public void preload(Activity activity) {
		Chartboost.cacheInterstitial(LOCATION);
	}

	@Override
	public void showBanner(Activity activity, ViewGroup viewGroup) {
		// Only logged; nothing is added to the group.
		log.e("chartboost has no banner");
	}

	@Override
	public void showInterstitial(Activity activity) {
		Chartboost.showInterstitial(LOCATION);
	}

	@Override
	public void setOnAdListener(OnAdListener listener) {
		onAdListener = listener;
	}
}
