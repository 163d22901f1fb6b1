/*
 * Background thread that startCB starts. It waits 10 ms, ignoring any interruption, then posts a
 * ChartboostShowTask for the given activity to that activity's UI thread.
 */
package org.cocos2dx.utils;

import android.app.Activity;

class ChartboostDelayThread extends Thread{

	ChartboostDelayThread(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			sleep(10);
		} catch (Exception e) {
		}
		activity.runOnUiThread(new ChartboostShowTask(
				this, activity));
	}

	private final Activity activity;

}
