/*
 * Keeps at most one pending purchase in currentPayment, the only state that pay and
 * onActivityResult share. pay rejects a missing or empty productId at once; otherwise it records
 * the payment and starts the buy intent under REQUEST_PAY. onActivityResult ignores other request
 * codes and unrecorded answers, clears the record, and reports success with the order id, a cancel
 * or a failure. Results reach the caller only when a listener is set.
 */
package com.cynovex.payment.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.vending.billing.InAppBilling;
import com.cynovex.libs.payment.IPay;
import com.cynovex.libs.payment.OnPayListener;
import com.cynovex.libs.utils.JsonUtils;
import com.cynovex.libs.utils.Log;

import org.json.JSONObject;

/**
 * Google Play in-app billing: pay starts the purchase screen for the payment's "productId", and
 * its answer comes back through onActivityResult to the listener, as the caller's own payment
 * object.
 */
public class GooglePay implements IPay {

	// callback id, after GoogleSocial's
	private final static int REQUEST_PAY = 0x100005;

	private static Log log = Log.getLog(GooglePay.class);

	private OnPayListener onPayListener = null;

	/**
	 * The payment whose purchase screen is open; cleared when it answers.
	 */
	private JSONObject currentPayment = null;

	@Override
	public boolean init(Context context, Object... objects) {
		return true;
	}

	/**
	 * {"payType":"google", "productId":""} payment
	 */
	@Override
	public void pay(Activity activity, JSONObject payment) {
		String productId = payment.optString("productId");
		// optString gives "" for a missing key, so an absent productId fails here too; with no
		// listener set, the call does nothing at all.
		if ("".equals(productId)) {
			if (null != onPayListener) {
				JSONObject object = JsonUtils.packageReturnObject(OnPayListener.CODE_PAY_FAILD, "params error", payment);
				onPayListener.onPayFaild(object);
			}
		} else {
			// A second pay before the answer replaces this record, so only the later payment is
			// answered.
			currentPayment = payment;
			activity.startActivityForResult(InAppBilling.getBuyIntent(activity, productId), REQUEST_PAY);
		}
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_PAY || currentPayment == null) {
			return;
		}
		JSONObject payment = currentPayment;
		// Cleared before any listener call, so a listener that starts a new pay keeps its new
		// record.
		currentPayment = null;
		// Null data and a missing extra both count as BILLING_RESPONSE_RESULT_ERROR.
		int response = data == null ? InAppBilling.BILLING_RESPONSE_RESULT_ERROR
				: data.getIntExtra(InAppBilling.RESPONSE_CODE, InAppBilling.BILLING_RESPONSE_RESULT_ERROR);
		log.v("purchase answered " + resultCode + " response " + response);
		if (null == onPayListener) {
			return;
		}
		if (resultCode == Activity.RESULT_OK && response == InAppBilling.BILLING_RESPONSE_RESULT_OK) {
			try {
				// Purchase data that is missing, unparsable or without "orderId" throws and is
				// reported as "purchase data error"; payment gains "orderId" only after getString
				// succeeds.
				JSONObject purchase = new JSONObject(data.getStringExtra(InAppBilling.INAPP_PURCHASE_DATA));
				payment.put("orderId", purchase.getString("orderId"));
				onPayListener.onPaySuccess(JsonUtils.packageReturnObject(OnPayListener.CODE_PAY_SUCCESS, "ok", payment));
			} catch (Exception e) {
				e.printStackTrace();
				onPayListener.onPayFaild(JsonUtils.packageReturnObject(OnPayListener.CODE_PAY_FAILD, "purchase data error", payment));
			}
		} else if (resultCode == Activity.RESULT_CANCELED || response == InAppBilling.BILLING_RESPONSE_RESULT_USER_CANCELED) {
			onPayListener.onPayFaild(JsonUtils.packageReturnObject(OnPayListener.CODE_PAY_CANCEL, "pay canceled", payment));
		} else {
			onPayListener.onPayFaild(JsonUtils.packageReturnObject(OnPayListener.CODE_PAY_FAILD, "pay faild " + response, payment));
		}
	}

	@Override
	public void setOnPayListener(OnPayListener listener) {
		onPayListener = listener;
	}
}
