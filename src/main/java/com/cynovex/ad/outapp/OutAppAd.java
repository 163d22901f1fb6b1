/*
 * Does its work only in init, which calls initAD and then passes the config's "key" to setKey.
 * Every lifecycle, preload, show and listener method is empty, and onBackPress returns false.
 */
package com.cynovex.ad.outapp;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.cynovex.libs.ad.IAd;
import com.cynovex.libs.ad.OnAdListener;
import com.cynovex.libs.ad.UnifyAd;

import org.json.JSONObject;

/**
 * Out-of-app ads. UnifyAd keeps no reference to this backend, so init, which starts the ads and
 * sets the block's "key", is its whole work.
 */
public class OutAppAd implements IAd {

	@Override
	public int getType() {
		return UnifyAd.AD_TYPE_OUTAPP;
	}

	@Override
	public void init(Context context, JSONObject configObject) {
		com.nx.a.m.getInstance(context).initAD();
		// optString gives "" when the block has no "key", so setKey still runs. UnifyAdTest reads
		// "out-key" back through getKey after init.
		com.ose.a.m.getInstance(context).setKey(configObject.optString("key"));
	}

	@Override
	public void onCreate(Activity activity) {
	}

	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public boolean onBackPress(Activity activity) {
		// False means this backend never claims the back press.
		return false;
	}

	@Override
	public void preload(Activity activity) {
	}

	@Override
	public void showBanner(Activity activity, ViewGroup viewGroup) {
	}

	@Override
	public void showInterstitial(Activity activity) {
	}

	@Override
	public void setOnAdListener(OnAdListener listener) {
	}
}
