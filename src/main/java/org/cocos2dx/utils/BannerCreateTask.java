/*
 * Runnable that BannerDelayThread posts to the UI thread, where it builds the banner through
 * HttpUtils.createBANNER.
 */
package org.cocos2dx.utils;

class BannerCreateTask implements Runnable {

	public BannerCreateTask(BannerDelayThread bannerDelayThread) {
		owner = bannerDelayThread;
	}

	@Override
	public void run() {
		HttpUtils.createBANNER();
	}
	
	final BannerDelayThread owner;
}
