/*
 * Wraps android.util.Log: each instance prefixes messages with its own tag under one shared global
 * tag, and a static switch mutes every instance.
 */
package com.cynovex.libs.utils;

public class Log {

	private static final String GLOBAL_TAG = "sdklog";
	
	/**
	 * Static, so setLogEnable affects every Log at once.
	 */
	private static boolean log = true;
	
	private Log() {

	}

	private String tag = null;

	public static Log getLog(Class<?> clazz) {
		return getLog(clazz.getSimpleName());
	}

	public static Log getLog(String tag) {
		Log log = new Log();
		log.tag = tag;

		return log;
	}

	public void v(String msg) {
		if(log)
			android.util.Log.v(GLOBAL_TAG, tag +" - " + msg);
	}

	public void e(String msg) {
		if(log)
		android.util.Log.e(GLOBAL_TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + tag + " - " + msg);
	}
	
	public static void setLogEnable(boolean needLog) {
		log = needLog;
	}

}
