/*
 * Serves an AdMob banner and interstitial from the one recorded unit id. showBanner builds an
 * AdView, puts it in the caller's group and loads it. preload builds a fresh InterstitialAd and
 * loads it, and showInterstitial shows it once loaded or else preloads again. Banner load,
 * interstitial open and close, and banner destruction reach the listener with code 0; the listener
 * is read when each callback fires, so one set after preload still hears later events. Resume,
 * pause and destroy act on the banner only once showBanner has made one.
 */
package com.cynovex.libs.ad.admob;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.cynovex.libs.ad.IAd;
import com.cynovex.libs.ad.OnAdListener;
import com.cynovex.libs.ad.UnifyAd;
import com.cynovex.libs.utils.Log;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONObject;

/**
 * AdMob banner and interstitial. The config block gives the unit id as "adUnitId".
 */
public class AdmobAd implements IAd {
	private static Log log = Log.getLog(AdmobAd.class);

	private String adUnitId = null;
	private AdView adView = null;
	private InterstitialAd interstitialAd = null;
	private OnAdListener onAdListener = null;

	@Override
	public int getType() {
		return UnifyAd.AD_TYPE_ADMOB;
	}

	@Override
	public void init(Context context, JSONObject configObject) {
		// optString yields "" when "adUnitId" is absent, and that "" then goes to both the banner
		// and the interstitial.
		adUnitId = configObject.optString("adUnitId");
	}

	@Override
	public void onCreate(Activity activity) {
	}

	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause(Activity activity) {
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
		if (adView != null) {
			adView.destroy();
			if (onAdListener != null) {
				onAdListener.onBannerHide(0);
			}
		}
	}

	@Override
	public boolean onBackPress(Activity activity) {
		return false;
	}

	@Override
	public void preload(Activity activity) {
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(adUnitId);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// A failed load is only logged; the next showInterstitial sees isLoaded false and
				// calls preload again.
				log.e("admob interstitial failed to load " + errorCode);
			}

			@Override
			public void onAdOpened() {
				if (onAdListener != null) {
					onAdListener.onInterstitialShow(0);
				}
			}

			@Override
			public void onAdClosed() {
				if (onAdListener != null) {
					onAdListener.onInterstitialHide(0);
				}
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void showBanner(Activity activity, ViewGroup viewGroup) {
		adView = new AdView(activity);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(adUnitId);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (onAdListener != null) {
					onAdListener.onBannerShow(0);
				}
			}
		});
		// The view joins the group before loadAd, so it is there even when the load fails.
		viewGroup.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Shows a loaded interstitial; one that is not loaded yet is loaded instead.
	 */
	@Override
	public void showInterstitial(Activity activity) {
		// For a first call after init with no preload, interstitialAd is null, so it preloads and
		// shows nothing; a later call shows once the load has finished.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			preload(activity);
		}
	}

	@Override
	public void setOnAdListener(OnAdListener listener) {
		onAdListener = listener;
	}
}
