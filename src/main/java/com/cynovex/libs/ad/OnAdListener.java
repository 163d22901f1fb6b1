/*
 * Provides callbacks for banner and interstitial show and hide events, each carrying an int code.
 */
package com.cynovex.libs.ad;

public interface OnAdListener {
	public void onBannerShow(int code);
	public void onBannerHide(int code);
	public void onInterstitialShow(int code);
	public void onInterstitialHide(int code);
}
