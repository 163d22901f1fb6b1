/*
 * Serves GDT banners and interstitials from one app id and position id, both passed to every
 * BannerView and InterstitialAD built here. showBanner adds a new banner to the caller's group and
 * loads it, and receipt is reported as a banner show. onDestroy destroys the newest banner and
 * reports it hidden. preload builds and loads a new interstitial, and showInterstitial shows it
 * when ready or else preloads. Of the interstitial events, only opening reaches the listener;
 * receipt and load failure are logged.
 */
package com.cynovex.libs.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.cynovex.libs.ad.IAd;
import com.cynovex.libs.ad.OnAdListener;
import com.cynovex.libs.ad.UnifyAd;
import com.cynovex.libs.utils.Log;
import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;

import org.json.JSONObject;

/**
 * GDT (Guangdiantong) banner and interstitial. The config block gives "appId" and "posId".
 */
public class GdtAd implements IAd {
	private static Log log = Log.getLog(GdtAd.class);

	private String appId = null;
	private String posId = null;
	/**
	 * Null until showBanner; each call replaces it, so onDestroy destroys only the last banner
	 * made.
	 */
	private BannerView bannerView = null;
	private InterstitialAD interstitialAD = null;
	private OnAdListener onAdListener = null;

	@Override
	public int getType() {
		return UnifyAd.AD_TYPE_GDT;
	}

	@Override
	public void init(Context context, JSONObject configObject) {
		// optString gives "" for a missing "appId" or "posId".
		appId = configObject.optString("appId");
		posId = configObject.optString("posId");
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
		if (bannerView != null) {
			bannerView.destroy();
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
		interstitialAD = new InterstitialAD(activity, appId, posId);
		interstitialAD.setADListener(new InterstitialADListener() {
			@Override
			public void onADReceive() {
				log.v("gdt interstitial received");
			}

			@Override
			public void onNoAD(int errorCode) {
				log.e("gdt interstitial failed to load " + errorCode);
			}

			@Override
			public void onADOpened() {
				if (onAdListener != null) {
					onAdListener.onInterstitialShow(0);
				}
			}
		});
		interstitialAD.loadAD();
	}

	@Override
	public void showBanner(Activity activity, ViewGroup viewGroup) {
		bannerView = new BannerView(activity, appId, posId);
		bannerView.setADListener(new BannerADListener() {
			@Override
			public void onADReceiv() {
				if (onAdListener != null) {
					onAdListener.onBannerShow(0);
				}
			}

			@Override
			public void onNoAD(int errorCode) {
				log.e("gdt banner failed to load " + errorCode);
			}
		});
		// Added before loadAD, so the view stays in the group even if onNoAD fires.
		viewGroup.addView(bannerView);
		bannerView.loadAD();
	}

	/**
	 * Shows a loaded interstitial; one that is not loaded yet is loaded instead.
	 */
	@Override
	public void showInterstitial(Activity activity) {
		// UnifyAdTest traces this path. The first call after preload shows (count 1). The second
		// finds isReady false after that show and only preloads, so the count stays 1. The third
		// call shows again (count 2).
		if (interstitialAD != null && interstitialAD.isReady()) {
			interstitialAD.show();
		} else {
			preload(activity);
		}
	}

	@Override
	public void setOnAdListener(OnAdListener listener) {
		onAdListener = listener;
	}
}
