package com.cynovex.libs.gamecenter;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

/**
 * @ClassName:IGameCenter
 * @Description:所有gameCenter第三方实现SDK都要实现的接口
 */
public interface IGameCenter {

	   /** 
	    * @param context 将运行时程序中的activity当做参数传入
	    * @param paramUrl 
	    * @ReturnType void
	    * @Description 根据相应的参数显示成就，获取全局的activity当做参数传入，这样会方便调用显示窗口
	    */
	   public void showAchievement(Activity context ,JSONObject paramUrl );
	   
	   /**
	    * @param context 将运行时程序中的上下文当做参数传入
	    * @param paramUrl
	    * @ReturnType void
	    * @Description 根据相应的参数加载成就
	    */
	   public void loadAchievement(Context context, JSONObject paramUrl);

	   /**
	    * @param context 将运行时程序中的上下文当做参数传入
	    * @param paramUrl
	    * @ReturnType void
	    * @Description 根据相应的参数解锁成就
	    */
	   public void unlockAchievement(Context context, JSONObject paramUrl);

	   /**
	    * @param context 将运行时程序中的上下文当做参数传入
	    * @param paramUrl
	    * @ReturnType void
	    * @Description 根据相应的参数增加成就的完成度
	    */
	   public void incrementkAchievement(Context context, JSONObject paramUrl);
	   
	   /**
	    * 
	    * @Description 提交相应的成绩，一般来说我们提交的参数就写在param里面，比如说提交的积分，还有对应的指定的key。
	    * @param context
	    * @param paramUrl
	    */
	   public void submitLeaderboardScore(Context context, JSONObject paramUrl);
	   
	   /**
	    * @param context
	    * @param paramUrl
	    * @ReturnType void
	    * @Description 根据相应的参数显示排行榜
	    */
	   public void showLeaderboard(Activity context,JSONObject paramUrl);

	   /**
	    * @param context 将运行时程序中全局的上下文当做参数传入
	    * @ReturnType boolean
	    * @Description 初始化具体的第三方实现SDK
	    */
	   public boolean init(Context context);

	   /**
	    * @param GameCenterListener
	    * @ReturnType void
	    * @Description 很重要，不加入监听，处理结果是什么都收不到的，也就是所有第三方GameCenter的监听者
	    */
	   public void setOnGameCenterListener(OnGameCenterListener GameCenterListener);

}
