/*
 * Stand-in for the out-of-app ad SDK that HttpUtils and OutAppAd start (not to be had here): it
 * only records that its ads were started.
 */
package com.nx.a;

import android.content.Context;

public class m {
	private static m instance = null;
	private boolean started = false;

	public static m getInstance(Context context) {
		if (instance == null) {
			instance = new m();
		}
		return instance;
	}

	public void initAD() {
		started = true;
	}

	public boolean isStarted() {
		return started;
	}
}
