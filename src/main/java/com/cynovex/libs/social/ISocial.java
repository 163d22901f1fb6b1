package com.cynovex.libs.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/**
 * @ClassName:ISocial
 * @Description:第三方渠道需要实现的接口
 */
public interface ISocial {
	
	/**
	 * @param context
	 * @Description 初始化操作
	 */
	public boolean init(Context context);
	
	/**
	 * UnifySocial forwards lifecycle calls here only after init has loaded an implementation.
	 */
	public void onStart(Activity activity);

	public void onStop(Activity activity);
	
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	/**
	 * @param activity 
	 * @param paramUrl 
	 * @Description 启动登录界面
	 */
	public void login(Context activity, JSONObject paramUrl);

	/**
	 * @param activity
	 * @Description 注销
	 */
	public void logout(Context activity, JSONObject paramUrl);

	/**
	 * @param activity
	 * @Description 分享相关
	 */
	public void share(Context activity, JSONObject paramUrl);

	/**
	 * @param activity 
	 * @param paramUrl 
	 * @Description 加载好友
	 */
	public void loadFriendsAsyn(Context activity, JSONObject paramUrl);
	
	/**
	 * UnifySocial passes itself here after init, and every result must come back through this
	 * listener.
	 */
	public void setOnSocialListener(OnSocialListener onSocialListener);
}
