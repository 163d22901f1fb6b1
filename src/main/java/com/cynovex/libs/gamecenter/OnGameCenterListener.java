package com.cynovex.libs.gamecenter;

import org.json.JSONObject;

/**
 * @ClassName:OnGameCenterListener
 * @Description:监听所有开放的接口，这些我们所需要处理的所有结果
 */
public interface OnGameCenterListener {

  /**
   * 
   * @Description 解锁成就成功的结果
   * @ReturnType void
   */
  public void onUnlockAchievementSuccess(JSONObject paramUrl);

  /**
   * 
   * @Description 解锁成就失败的结果
   * @ReturnType void
   */
  public void onUnlockAchievementFiald(JSONObject paramUrl);

  /**
   * 
   * @Description 增加成就完成度失败的结果
   * @ReturnType void
   */
  public void onIncrementkAchievementFiald(JSONObject paramUrl);
  
  /**
   * 
   * @Description 增加成就完成度成功的结果
   * @ReturnType void
   */
  public void onIncrementkAchievementSuccess(JSONObject paramUrl);

  /**
   * 
   * @Description 加载成就成功的结果
   * @ReturnType void
   */
  public void onLoadAchievementSuccess(JSONObject paramUrl);

  /**
   * 
   * @Description 加载成就失败的结果
   * @ReturnType void
   */
  public void onLoadAchievementFiald(JSONObject paramUrl);

  /**
   * @param paramUrl
   * @Description 提交积分成功的监听
   */
  public void onSubmitLeaderboardScoreSuccess(JSONObject paramUrl);
  
  /**
   * @param paramUrl 
   * @Description 提交积分失败的监听
   */
  public void onSubmitLeaderboardScoreFaild(JSONObject paramUrl);

}
