/*
 * Stand-in for the InMobi SDK (not to be had here): what an interstitial reports.
 */
package com.inmobi.monetization;

import java.util.Map;

public interface IMInterstitialListener {
	void onLeaveApplication(IMInterstitial ad);
	void onDismissInterstitialScreen(IMInterstitial ad);
	void onInterstitialFailed(IMInterstitial ad, IMErrorCode errorCode);
	void onInterstitialInteraction(IMInterstitial ad, Map<String, String> map);
	void onInterstitialLoaded(IMInterstitial ad);
	void onShowInterstitialScreen(IMInterstitial ad);
}
