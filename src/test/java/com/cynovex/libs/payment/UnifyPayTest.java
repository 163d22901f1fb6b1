/*
 * Robolectric tests of UnifyPay routing payments to GooglePay. A payment starts the purchase
 * screen, the screen's answer comes back through the activity, and the listener passed to pay gets
 * the result. The tests cover cancel and success answers, a payType in any case and one payment in
 * flight at a time. They also cover a missing productId, an unknown payType and a Google backend
 * that is not loaded.
 */
package com.cynovex.libs.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.android.vending.billing.InAppBilling;
import com.android.vending.billing.PurchaseActivity;
import com.cynovex.libs.activity.BaseCosActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import world.lt.ZombieTouch.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class UnifyPayTest {
	private BaseCosActivity activity;
	private final Recorder recorder = new Recorder();

	@Before
	public void setUp() {
		TestSupport.reset();
		activity = Robolectric.buildActivity(BaseCosActivity.class).setup().get();
		UnifyPay.getInstance().init(activity);
	}

	@After
	public void tearDown() {
		// answerPaid is shared static state; setting it back to false keeps the next test on the
		// unpaid answer.
		InAppBilling.answerPaid(false);
	}

	/**
	 * Lets the purchase screen that the payment started answer, and hands its answer back to the
	 * activity.
	 */
	private void purchaseScreenAnswers() {
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		Activity screen = Robolectric.buildActivity(PurchaseActivity.class, started.intent).setup().get();
		shadowOf(activity).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	@Test
	public void googlePaymentFailsWhileUnpaidAndSucceedsOncePaid() throws Exception {
		UnifyPay.getInstance().pay(activity, new JSONObject("{payType:'google', productId:'coins'}"), recorder);
		purchaseScreenAnswers();
		assertEquals("onPayFaild", recorder.calls.get(0));
		// The unpaid screen answers as a cancel, so "result" holds CODE_PAY_CANCEL, not
		// CODE_PAY_FAILD.
		assertEquals(OnPayListener.CODE_PAY_CANCEL, recorder.payments.get(0).getInt("result"));

		InAppBilling.answerPaid(true);
		// payType "GOOGLE" still reaches GooglePay, so the type is matched without regard to case.
		JSONObject payment = new JSONObject("{payType:'GOOGLE', productId:'coins'}");
		UnifyPay.getInstance().pay(activity, payment, recorder);
		purchaseScreenAnswers();
		assertEquals("onPaySuccess", recorder.calls.get(1));
		// The listener gets the very payment object passed in, now carrying "result" and
		// "orderId".
		assertTrue(payment == recorder.payments.get(1));
		assertEquals(OnPayListener.CODE_PAY_SUCCESS, payment.getInt("result"));
		assertTrue(payment.getString("orderId").startsWith("GPA."));
	}

	@Test
	public void aPaymentInFlightDropsTheNextAndOneWithoutProductFailsAtOnce() throws Exception {
		Recorder dropped = new Recorder();
		UnifyPay.getInstance().pay(activity, new JSONObject("{payType:'google', productId:'coins'}"), recorder);
		// This second pay, made while the first screen is open, is dropped without a callback, and
		// only one screen is started.
		UnifyPay.getInstance().pay(activity, new JSONObject("{payType:'google', productId:'gems'}"), dropped);
		purchaseScreenAnswers();
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertTrue(dropped.calls.isEmpty());
		assertEquals(1, recorder.calls.size());

		// Once the first answer is in, payments go through again; this one has no productId and
		// fails without opening a screen.
		UnifyPay.getInstance().pay(activity, new JSONObject("{payType:'google'}"), recorder);
		assertEquals("onPayFaild", recorder.calls.get(1));
		assertEquals("params error", recorder.payments.get(1).getString("errMsg"));
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void aPaymentThatCannotStartFailsAndLetsTheNextThrough() throws Exception {
		// An unknown payType fails at once with CODE_PAY_FAILD.
		UnifyPay.getInstance().pay(activity, new JSONObject("{payType:'paypal', productId:'coins'}"), recorder);
		assertEquals("onPayFaild", recorder.calls.get(0));
		assertEquals(OnPayListener.CODE_PAY_FAILD, recorder.payments.get(0).getInt("result"));

		// As when payment_class does not load.
		ReflectionHelpers.setField(UnifyPay.getInstance(), "googlePay", null);
		UnifyPay.getInstance().pay(activity, new JSONObject("{payType:'google', productId:'coins'}"), recorder);
		assertEquals("onPayFaild", recorder.calls.get(1));

		// Running init again restores the backend, and the next payment starts a screen, so
		// neither failure left a payment in flight.
		UnifyPay.getInstance().init(activity);
		UnifyPay.getInstance().pay(activity, new JSONObject("{payType:'google', productId:'coins'}"), recorder);
		assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	/**
	 * Records each callback's name and payment in two parallel lists, index by index.
	 */
	private static class Recorder implements OnPayListener {
		final List<String> calls = new ArrayList<>();
		final List<JSONObject> payments = new ArrayList<>();

		@Override
		public void onPaySuccess(JSONObject payment) {
			calls.add("onPaySuccess");
			payments.add(payment);
		}

		@Override
		public void onPayFaild(JSONObject payment) {
			calls.add("onPayFaild");
			payments.add(payment);
		}
	}
}
