/*
 * Sets the contract each ad or statistics provider implements so the ad manager can create it by
 * class name. The manager configures it from its own JSON section, relays activity lifecycle steps
 * to it and asks it to show banner or interstitial ads.
 */
package com.cynovex.libs.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import org.json.JSONObject;

public interface IAd {
	public int getType();
	public void init(Context context, JSONObject configObject);
	public void onCreate(Activity activity);
	public void onStart(Activity activity);
	public void onResume(Activity activity);
	public void onPause(Activity activity);
	public void onStop(Activity activity);
	public void onDestroy(Activity activity);
	/**
	 * Returning true tells the base activities to skip their default back handling.
	 */
	public boolean onBackPress(Activity activity);
	public void preload(Activity activity);
	public void showBanner(Activity activity, ViewGroup viewGroup);
	public void showInterstitial(Activity activity);
	public void setOnAdListener(OnAdListener listener);
}
