/*
 * Background thread that loadConfig starts when IN_MOBI_SWITCH is on. It waits 10 ms, ignoring any
 * interruption, then posts an InterstitialLoadTask to the UI thread.
 */
package org.cocos2dx.utils;

import android.app.Activity;

class InterstitialDelayThread extends Thread {

	@Override
	public void run() {
		try
        {
            sleep(10);
        }
        catch (Exception e)
        {
        }
        ((Activity)HttpUtils.context).runOnUiThread(new InterstitialLoadTask(this));
	}
}
