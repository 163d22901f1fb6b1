/*
 * Stand-in for the GDT (Guangdiantong) ad SDK (not to be had here): what a banner reports.
 */
package com.qq.e.ads.banner;

public interface BannerADListener {
	void onADReceiv();
	void onNoAD(int errorCode);
}
