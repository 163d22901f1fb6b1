/*
 * Stand-in for the Google Mobile Ads SDK (not to be had here): what a banner or interstitial
 * reports.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}
}
