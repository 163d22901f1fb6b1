/*
 * Stand-in for the Google Mobile Ads SDK's banner (not to be had here): a plain View that holds
 * its size and unit id, and takes its size's height once an ad request loads it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize adSize = null;
	private String adUnitId = null;
	private AdRequest request = null;
	private AdListener adListener = null;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * A request loads only with a size and a unit id set.
	 */
	public void loadAd(AdRequest adRequest) {
		if (adSize == null || adUnitId == null || adUnitId.isEmpty()) {
			if (adListener != null) {
				adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			}
			return;
		}
		request = adRequest;
		setMinimumHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	/**
	 * The request that loaded this banner, or null.
	 */
	public AdRequest getRequest() {
		return request;
	}

	/**
	 * The stand-in refreshes nothing, so there is nothing to pause or resume.
	 */
	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
		request = null;
	}
}
