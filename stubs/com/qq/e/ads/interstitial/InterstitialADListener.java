/*
 * Stand-in for the GDT (Guangdiantong) ad SDK (not to be had here): what an interstitial reports.
 */
package com.qq.e.ads.interstitial;

public interface InterstitialADListener {
	void onADReceive();
	void onNoAD(int errorCode);
	void onADOpened();
}
