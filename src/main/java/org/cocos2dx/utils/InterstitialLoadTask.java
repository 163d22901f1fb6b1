/*
 * Runs on the UI thread to set up InMobi with the configured key, create the interstitial, attach
 * the shared listener and start loading. It only loads the ad: the handler in HttpUtils shows it
 * when the listener reports success.
 */
package org.cocos2dx.utils;

import android.app.Activity;
import android.util.Log;

import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMInterstitial;

class InterstitialLoadTask implements Runnable {

	public InterstitialLoadTask(InterstitialDelayThread interstitialDelayThread) {
		owner = interstitialDelayThread;
	}

	@Override
	public void run() {
		Log.v("=========", "==========================show ad");
		// INMOBI_APP_KEY must already hold the config value, so this task has to follow
		// loadConfig's parsing, which is where its delay thread is started.
		InMobi.initialize(HttpUtils.context, HttpUtils.INMOBI_APP_KEY);
   	 HttpUtils.interstitial = new IMInterstitial((Activity) HttpUtils.context, HttpUtils.INMOBI_APP_KEY);
	 // The listener is stored in HttpUtils so that its callbacks reach the shared handler.
	 HttpUtils.adInterstitialListener = new HttpUtils.AdInterstitialListener();
	 HttpUtils.interstitial.setIMInterstitialListener(HttpUtils.adInterstitialListener);
	 HttpUtils.interstitial.loadInterstitial();
	}
	
	final InterstitialDelayThread owner;
}
