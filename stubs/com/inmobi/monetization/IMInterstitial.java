/*
 * Stand-in for the InMobi SDK's interstitial (not to be had here): it loads once InMobi has an app
 * key, and a loaded one is shown once.
 */
package com.inmobi.monetization;

import android.app.Activity;

import com.inmobi.commons.InMobi;

public class IMInterstitial {
	private IMInterstitialListener listener = null;
	private boolean ready = false;
	private boolean showing = false;

	public IMInterstitial(Activity activity, String appId) {
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadInterstitial() {
		String appKey = InMobi.getAppKey();
		ready = appKey != null && !appKey.isEmpty();
		if (listener != null) {
			if (ready) {
				listener.onInterstitialLoaded(this);
			} else {
				listener.onInterstitialFailed(this, IMErrorCode.INVALID_APP_ID);
			}
		}
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (ready) {
			ready = false;
			showing = true;
			if (listener != null) {
				listener.onShowInterstitialScreen(this);
			}
		}
	}

	public boolean isShowing() {
		return showing;
	}
}
