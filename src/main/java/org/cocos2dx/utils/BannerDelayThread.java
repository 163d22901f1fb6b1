/*
 * Background thread that loadConfig starts when banners are enabled. It waits 150 ms, ignoring any
 * interruption, then hands banner creation to the UI thread of the Activity held in
 * HttpUtils.context.
 */
package org.cocos2dx.utils;

import android.app.Activity;

class BannerDelayThread extends Thread {

	@Override
	public void run() {
		try
        {
            sleep(150);
        }
        catch (Exception e)
        {
        }
        ((Activity)HttpUtils.context).runOnUiThread(new BannerCreateTask(this));
	}
}
