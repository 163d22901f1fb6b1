package com.cynovex.libs.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/**
 * @ClassName:IPay
 * @Description:规划所有支付操作接口
 */
public interface IPay {
	
	/**
	 * @param context
	 * @param objects
	 * @Description 初始化支付工具
	 */
	public boolean init(Context context, Object... objects);
	
	/**
	 * @param activity
	 * @param paramUrl
	 * @Description 支付相关处理
	 */
	public void pay(Activity activity, JSONObject paramUrl);
	
	/**
	 * @param activity
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 * @Description  支付相关处理
	 */
	public void onActivityResult(Activity activity, int requestCode, int resultCode,Intent data);

	/**
	 * @param onPayListener
	 * @Description 设置支付结果监听
	 */
	public void setOnPayListener(OnPayListener onPayListener);
	
}
