/*
 * Stand-in for the GDT (Guangdiantong) ad SDK's interstitial (not to be had here): it loads with
 * an app id and a placement id, and a loaded one is shown once.
 */
package com.qq.e.ads.interstitial;

import android.app.Activity;

public class InterstitialAD {
	public static final int ERROR_NO_ID = 1;

	private final String appId;
	private final String posId;
	private InterstitialADListener listener = null;
	private boolean ready = false;

	public InterstitialAD(Activity activity, String appId, String posId) {
		this.appId = appId;
		this.posId = posId;
	}

	public void setADListener(InterstitialADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		ready = appId != null && !appId.isEmpty() && posId != null && !posId.isEmpty();
		if (listener != null) {
			if (ready) {
				listener.onADReceive();
			} else {
				listener.onNoAD(ERROR_NO_ID);
			}
		}
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (ready) {
			ready = false;
			if (listener != null) {
				listener.onADOpened();
			}
		}
	}
}
