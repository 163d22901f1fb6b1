/*
 * Shows InMobi interstitials. Banners are only logged as missing, and every lifecycle call is
 * empty. init records "appKey" and initializes the SDK with it; preload builds a new
 * IMInterstitial from the same key, attaches a listener and starts loading. showInterstitial shows
 * the ad once isReady, or else preloads again. The listener passes screen show and dismiss to
 * onAdListener with code 0, logs load and failure, and ignores leaving the app and interactions.
 */
package com.cynovex.libs.ad.inmobi;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.cynovex.libs.ad.IAd;
import com.cynovex.libs.ad.OnAdListener;
import com.cynovex.libs.ad.UnifyAd;
import com.cynovex.libs.utils.Log;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * InMobi interstitial. The config block gives "appKey".
 */
public class InmobiAd implements IAd {
	private static Log log = Log.getLog(InmobiAd.class);

	private String appKey = null;
	private IMInterstitial interstitial = null;
	private OnAdListener onAdListener = null;

	@Override
	public int getType() {
		return UnifyAd.AD_TYPE_INMOBI;
	}

	@Override
	public void init(Context context, JSONObject configObject) {
		// optString gives "" when "appKey" is absent, and that "" reaches both initialize and
		// every IMInterstitial.
		appKey = configObject.optString("appKey");
		InMobi.initialize(context, appKey);
	}

	@Override
	public void onCreate(Activity activity) {
	}

	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public boolean onBackPress(Activity activity) {
		return false;
	}

	@Override
	public void preload(Activity activity) {
		// Each preload replaces the field, so showInterstitial checks only the newest instance.
		interstitial = new IMInterstitial(activity, appKey);
		interstitial.setIMInterstitialListener(new IMInterstitialListener() {
			@Override
			public void onLeaveApplication(IMInterstitial ad) {
			}

			@Override
			public void onDismissInterstitialScreen(IMInterstitial ad) {
				if (onAdListener != null) {
					onAdListener.onInterstitialHide(0);
				}
			}

			@Override
			public void onInterstitialFailed(IMInterstitial ad, IMErrorCode errorCode) {
				// Only logged; the next showInterstitial finds isReady false and starts another
				// load.
				log.e("inmobi interstitial failed " + errorCode);
			}

			@Override
			public void onInterstitialInteraction(IMInterstitial ad, Map<String, String> map) {
			}

			@Override
			public void onInterstitialLoaded(IMInterstitial ad) {
				// Loading does not show the ad; it waits for the next showInterstitial.
				log.v("inmobi interstitial loaded");
			}

			@Override
			public void onShowInterstitialScreen(IMInterstitial ad) {
				if (onAdListener != null) {
					onAdListener.onInterstitialShow(0);
				}
			}
		});
		interstitial.loadInterstitial();
	}

	@Override
	public void showBanner(Activity activity, ViewGroup viewGroup) {
		log.e("inmobi has no banner");
	}

	/**
	 * Shows a loaded interstitial; one that is not loaded yet is loaded instead.
	 */
	@Override
	public void showInterstitial(Activity activity) {
		// With no preload yet, interstitial is null, so the first call only loads and a later call
		// shows.
		if (interstitial != null && interstitial.isReady()) {
			interstitial.show();
		} else {
			preload(activity);
		}
	}

	@Override
	public void setOnAdListener(OnAdListener listener) {
		onAdListener = listener;
	}
}
