/*
 * Forwards each activity lifecycle step and each activity result to the ad, social and payment
 * singletons. It also keeps the most recently created instance in a static field that other code
 * reads through getActivity. Ad calls come after the superclass call, but the social stop runs
 * before super.onStop. A back press reaches the default handling only when the ad layer does not
 * consume it.
 */
package com.cynovex.libs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cynovex.libs.ad.UnifyAd;
import com.cynovex.libs.payment.UnifyPay;
import com.cynovex.libs.social.UnifySocial;

public class BaseActivity extends Activity {
	private static Activity activity = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each newly created instance replaces the previous one, and onDestroy does not reset the
		// field.
		activity = this;
		// UnifyAd.onCreate picks this activity's banner and interstitial providers from its pools,
		// so UnifyAd.init must already have run or no ad is picked.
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
		// True means an interstitial or banner provider handled the press, so the activity is not
		// finished by the default handling.
		if(!UnifyAd.getInstance().onBackPress(this)){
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
