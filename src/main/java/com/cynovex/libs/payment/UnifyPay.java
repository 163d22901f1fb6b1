/*
 * Singleton front for payments. It loads its implementation by reflection from the class named in
 * the payment_class string resource and registers itself as that implementation's listener. pay
 * allows only one payment at a time: currentPayment is set when a payment starts and is cleared
 * only in onPaySuccess or onPayFaild. Those two methods also pass the result to the listener that
 * came with that payment.
 */
package com.cynovex.libs.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cynovex.libs.R;
import com.cynovex.libs.utils.JsonUtils;
import com.cynovex.libs.utils.Log;

import org.json.JSONObject;

/**
 * @ClassName:UnifyPay
 * @Description:支付工具类
 */
public class UnifyPay implements OnPayListener {
    private static Log log = Log.getLog(UnifyPay.class);
	//单例
	private static UnifyPay payUtil = null;
	
	// 支付渠道
	private IPay googlePay = null;
	
	private JSONObject currentPayment = null;

	/**
	 * Replaced on every accepted pay call, so results go to the listener of the payment in
	 * progress.
	 */
	private OnPayListener onPayListener = null;

	//私有不能去外面实例化
	private UnifyPay(){
	}

	/**
	 * @return
	 * @Description 获取单例的Pay
	 */
	public static UnifyPay getInstance(){
		if(payUtil == null){
			payUtil = new  UnifyPay();
		}
		return payUtil;
	}
	
	/**
	 * @param context
	 * @param objects
	 * @Description 初始化支付
	 */
	public void init(Context context, Object... objects){
		// Stays null if the class cannot be loaded. A later "google" payment then throws inside
		// the try in pay and is reported as "pay error".
		googlePay = loadPayInstance(context.getString(R.string.payment_class));
		
		if(googlePay != null){
			googlePay.setOnPayListener(this);
			googlePay.init(context);
		}
	}

	/**
	 * @param activity
	 * @param payment
	 * @param onPayListener 
	 * @Description 支付
	 */
	public  void pay(Activity activity, JSONObject payment, OnPayListener onPayListener) {
		//如果正在支付，提示有另一个支付正在支付
		if(currentPayment != null){
			// The rejected call never reaches its own listener, and the running payment keeps its
			// listener.
			log.e("there is another payment is paying");
			return;
		}
		this.onPayListener = onPayListener;
		
		currentPayment = payment;
		try {
			// optString gives an empty string when payType is missing, which falls into the
			// unsupported branch.
			String payType = payment.optString("payType");
			// Only payType "google", in any letter case, starts a payment; any other fails at once.
			if("google".equalsIgnoreCase(payType)){
				payWithGoogle(activity, payment);
			}else{
				onPayFaild(JsonUtils.packageReturnObject(CODE_PAY_FAILD, "payType not supported", payment));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception from reading the payment or from the implementation, such as googlePay
			// being null, is reported as a failure. Reporting it also frees currentPayment.
			onPayFaild(JsonUtils.packageReturnObject(CODE_PAY_FAILD, "pay error", payment));
		}
	}
	
	private  void payWithGoogle(Activity activity, JSONObject payment){
		googlePay.pay(activity, payment);
	}

	@Override
	public void onPaySuccess(JSONObject payment) {
		log.v("支付成功");
		if(onPayListener != null){
			onPayListener.onPaySuccess(payment);
		}
		// Cleared after notifying so that the next pay call is accepted.
		currentPayment = null;
	}

	@Override
	public void onPayFaild(JSONObject payment) {
		log.e("支付失败:" + payment.optInt("result") + payment.optString("errMsg"));
		if(onPayListener != null){
			onPayListener.onPayFaild(payment);
		}
		currentPayment = null;
	}
	
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if(googlePay != null) {
			googlePay.onActivityResult(activity,requestCode,resultCode,data);
		}
	}

	/**
	 * @param pkgName
	 * @Description 装载支付接口
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private IPay loadPayInstance(String pkgName) {
		Class cls = null;
		IPay payInstance = null;
		try {
			log.v("start load "+pkgName);
			cls = Class.forName(pkgName);
			payInstance = (IPay) cls.newInstance();
		} catch (Exception e) {
			log.e("load "+pkgName+" error not found maybe");
			e.printStackTrace();
		}
		return payInstance;
	}
}
