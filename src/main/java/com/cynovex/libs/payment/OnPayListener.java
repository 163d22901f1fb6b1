package com.cynovex.libs.payment;

import org.json.JSONObject;

/**
 * @ClassName:OnPayListener
 * @Description:1.规划支付相关接口,监听支付相关. 2.支付返回码.
 */
public interface OnPayListener {

	/**
	 * @Description 支付成功
	 */
	public void onPaySuccess(JSONObject paramUrl);

	/**
	 * @Description 支付失败
	 */
	public void onPayFaild(JSONObject paramUrl);

	/**
	 * 支付返回码-成功.
	 */
	int CODE_PAY_SUCCESS = 0;

	/**
	 * 支付返回码-失败.
	 */
	int CODE_PAY_FAILD = -1;

	/**
	 * 支付返回码-取消.
	 */
	int CODE_PAY_CANCEL = -2;
	
}
