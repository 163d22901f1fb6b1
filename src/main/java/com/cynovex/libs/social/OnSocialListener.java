package com.cynovex.libs.social;

import org.json.JSONObject;

/**
 * @ClassName:OnSocialListener
 * @Description:监听社交相关操作的结果
 */
public interface OnSocialListener {
	/**
	 * @param paramUrl 
	 * @Description 登陆成功
	 */
	public void onLoginSuccess(JSONObject paramUrl);

	/**
	 * @param paramUrl 
	 * @Description 登陆失败
	 */
	public void onLoginFaild(JSONObject paramUrl);
	
	/**
	 * @param paramUrl 
	 * @Description 登出失败
	 */
	public void onLogoutFaild(JSONObject paramUrl);
	
	/**
	 * @param paramUrl 
	 * @Description 登出成功
	 */
	public void onLogoutSuccess(JSONObject paramUrl);

	/**
	 * @param paramUrl 
	 * @Description 分享成功
	 */
	public void onShareSuccess(JSONObject paramUrl);
	
	/**
	 * @param paramUrl 
	 * @Description 分享失败
	 */
	public void onShareFaild(JSONObject paramUrl);

	/**
	 * @param paramUrl 
	 * @Description 好友加载成功
	 */
	public void onLoadFriendsSuccess(JSONObject paramUrl);
	
	/**
	 * @param paramUrl 
	 * @Description 好友加载失败
	 */
	public void onLoadFriendsFiald(JSONObject paramUrl);
}
