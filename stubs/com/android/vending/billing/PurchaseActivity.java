/*
 * Stand-in for Google Play's purchase screen (not to be had here): it answers at once, with the
 * user's cancel unless a test made InAppBilling answer paid, and then with the purchase's data.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseActivity extends Activity {
	private static int orders = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent answer = new Intent();
		if (InAppBilling.paid) {
			try {
				JSONObject purchase = new JSONObject();
				purchase.put("orderId", "GPA.STANDIN-" + (++orders));
				purchase.put("productId", getIntent().getStringExtra(InAppBilling.EXTRA_PRODUCT_ID));
				purchase.put("purchaseTime", System.currentTimeMillis());
				answer.putExtra(InAppBilling.RESPONSE_CODE, InAppBilling.BILLING_RESPONSE_RESULT_OK);
				answer.putExtra(InAppBilling.INAPP_PURCHASE_DATA, purchase.toString());
				setResult(RESULT_OK, answer);
			} catch (JSONException e) {
				answer.putExtra(InAppBilling.RESPONSE_CODE, InAppBilling.BILLING_RESPONSE_RESULT_ERROR);
				setResult(RESULT_OK, answer);
			}
		} else {
			answer.putExtra(InAppBilling.RESPONSE_CODE, InAppBilling.BILLING_RESPONSE_RESULT_USER_CANCELED);
			setResult(RESULT_CANCELED, answer);
		}
		finish();
	}
}
