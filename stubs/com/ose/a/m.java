/*
 * Stand-in for the out-of-app ad SDK's key manager (not to be had here): it keeps the key it was
 * given.
 */
package com.ose.a;

import android.content.Context;

public class m {
	private static m instance = null;
	private String key = null;

	public static m getInstance(Context context) {
		if (instance == null) {
			instance = new m();
		}
		return instance;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
