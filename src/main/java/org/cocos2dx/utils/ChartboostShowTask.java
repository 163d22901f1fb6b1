/*
 * Runs on the UI thread after startCB has started and configured Chartboost. It passes the
 * activity through the SDK's lifecycle calls, then requests an interstitial at the "Leaderboard"
 * location.
 */
package org.cocos2dx.utils;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;

class ChartboostShowTask implements Runnable {

	public ChartboostShowTask(ChartboostDelayThread chartboostDelayThread,
			Activity activity) {
		owner = chartboostDelayThread;
		this.activity = activity;
	}

	@Override
	public void run() {
		Log.v("=========", "==========================show ad");
        // The lifecycle calls follow the order Android itself uses: create, then start, then
        // resume.
        Chartboost.onCreate(activity);
        Chartboost.onStart(activity);
        Chartboost.onResume(activity);
		Chartboost.showInterstitial("Leaderboard");
	}

	final ChartboostDelayThread owner;
	private final Activity activity;
}
