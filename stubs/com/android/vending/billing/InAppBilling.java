/*
 * Stand-in for Google Play in-app billing (not to be had here): the Intent of the purchase screen
 * for a product, and the keys of that screen's answer. The stand-in answers unpaid; only a test's
 * own call to answerPaid makes it answer paid.
 */
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;

public class InAppBilling {
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final String EXTRA_PRODUCT_ID = "productId";
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;

	static boolean paid = false;

	public static Intent getBuyIntent(Context context, String productId) {
		return new Intent(context, PurchaseActivity.class).putExtra(EXTRA_PRODUCT_ID, productId);
	}

	public static void answerPaid(boolean answerPaid) {
		paid = answerPaid;
	}
}
