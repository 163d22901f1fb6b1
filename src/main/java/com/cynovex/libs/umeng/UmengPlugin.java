/*
 * Starts Umeng statistics with the config's "appKey" and forwards only onResume and onPause to
 * MobclickAgent. Every other call is empty, onBackPress returns false and the listener is dropped,
 * since nothing here shows an ad.
 */
package com.cynovex.libs.umeng;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.cynovex.libs.ad.IAd;
import com.cynovex.libs.ad.OnAdListener;
import com.cynovex.libs.ad.UnifyAd;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * Umeng statistics: a session from each resume to the next pause. The config block gives
 * "appKey". It shows no ads.
 */
public class UmengPlugin implements IAd {

	@Override
	public int getType() {
		return UnifyAd.AD_TYPE_UMENG;
	}

	@Override
	public void init(Context context, JSONObject configObject) {
		// optString gives "" when "appKey" is absent.
		MobclickAgent.init(context, configObject.optString("appKey"));
	}

	@Override
	public void onCreate(Activity activity) {
	}

	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
		// UnifyAdTest checks that the session is active after resume and inactive after pause, so
		// these two calls must stay paired.
		MobclickAgent.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		MobclickAgent.onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public boolean onBackPress(Activity activity) {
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
