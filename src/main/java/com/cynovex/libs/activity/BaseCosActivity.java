/*
 * Gives a Cocos2d-x activity the same wiring as the plain base activity. Lifecycle steps and
 * activity results are forwarded to the ad, social and payment singletons. Its own static field
 * holds the latest instance, separate from the plain base activity's field. Ad calls follow the
 * superclass call, except that the social stop runs before super.onStop.
 */
package com.cynovex.libs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cynovex.libs.ad.UnifyAd;
import com.cynovex.libs.payment.UnifyPay;
import com.cynovex.libs.social.UnifySocial;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BaseCosActivity extends Cocos2dxActivity {
	private static Activity activity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each newly created instance replaces the previous one; the field is never reset on
		// destroy.
		activity = this;
		// Ad providers are picked here from pools filled by UnifyAd.init, which must run earlier
		// for any ad to be active.
		UnifyAd.getInstance().onCreate(this);
	}

	public static Activity getActivity() {
		return activity;
	}

	@Override
	protected void onStart() {
		super.onStart();
		UnifySocial.getInstance().onStart(this);
		UnifyAd.getInstance().onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		UnifyAd.getInstance().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UnifyAd.getInstance().onPause(this);
	}

	@Override
	protected void onStop() {
		UnifySocial.getInstance().onStop(this);
		super.onStop();
		UnifyAd.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UnifyAd.getInstance().onDestroy(this);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed runs only when neither the current interstitial nor the current
		// banner provider consumed the press.
		if (!UnifyAd.getInstance().onBackPress(this)) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UnifyPay.getInstance().onActivityResult(this, requestCode, resultCode, data);
		UnifySocial.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}
}
