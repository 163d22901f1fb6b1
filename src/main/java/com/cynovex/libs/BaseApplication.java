/*
 * Stores the application context in the shared Constants field when the app process starts.
 */
package com.cynovex.libs;

import android.app.Application;

import com.cynovex.libs.bean.Constants;

public class BaseApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		Constants.applicationContext = getApplicationContext();
	}
	
}
