/*
 * Singleton front for achievements and leaderboards that borrows its implementation from the
 * social layer instead of loading its own. init takes the object UnifySocial has already loaded,
 * casts it to IGameCenter, initialises it and registers this instance as its listener, so
 * UnifySocial.init must run first. Requests are forwarded to that implementation unchanged.
 * Results come back through this class's callback methods, which pass them on to the listener set
 * by setOnGameCenterListener, if there is one. The lifecycle hooks currently do nothing.
 */
package com.cynovex.libs.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cynovex.libs.social.UnifySocial;
import com.cynovex.libs.utils.Log;

import org.json.JSONObject;

/**
 * @ClassName:UnifyGameCenter
 * @Description:游戏中心工具类
 */
public class UnifyGameCenter implements OnGameCenterListener {

    private static Log log = Log.getLog(UnifyGameCenter.class);
	
    /**
     * Holds the one instance, created on the first getInstance call and reused after that.
     */
    private static UnifyGameCenter unifyGameCenter = null;
    
    // 具体的游戏中心实现
    private IGameCenter gameCenter = null;

    // 外部设置的监听
    private OnGameCenterListener onGameCenterListener = null;
    
    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private UnifyGameCenter() {
    }

    // 获取单例
    public static UnifyGameCenter getInstance() {
    	if(unifyGameCenter == null) {
    		unifyGameCenter = new UnifyGameCenter();
    	}
        return unifyGameCenter;
    }

	/*
	 * 游戏中心的实现取自已加载的社交实现
	 */
	public boolean init(Context context) {
		
		// This is null when UnifySocial has loaded nothing. A non-null object that does not
		// implement IGameCenter makes this cast throw ClassCastException.
		gameCenter = (IGameCenter) UnifySocial.getInstance().getSocial();
		
		boolean inited = false;
		if (gameCenter != null) {
			inited = gameCenter.init(context);
			// The listener is registered whether or not init succeeded, so this instance is the
			// implementation's listener in both cases.
			gameCenter.setOnGameCenterListener(this);
		}
		// False when no implementation was found or its init returned false.
		return inited;
		
	}
	
	/**
	 * @param activity 
	 * @ReturnType void
	 * @Description 生命周期开始，目前不做处理
	 */
	public void onStart(Activity activity) {
		
	}
	
	/**
	 * @param activity 
	 * @ReturnType void
	 * @Description 生命周期暂停，目前不做处理
	 */
	public void onStop(Activity activity) {
		
	}

	/**
	 * @param activity 
	 * @param requestCode 
	 * @param resultCode 
	 * @param data 
	 * @ReturnType void
	 * @Description 处理activity返回结果，目前不做处理
	 */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		
	}

    /**
     * Each forwarding method below uses gameCenter without a null check, so init must have found
     * an implementation first. Outcomes are reported only through this class's callbacks, never as
     * a return value.
     */
    public void unlockAchievement(Context context, JSONObject paramUrl) {
        gameCenter.unlockAchievement(context, paramUrl);
    }

    public void incrementkAchievement(Context context, JSONObject paramUrl) {
        gameCenter.incrementkAchievement(context, paramUrl);
    }

    /**
     * Unlike the other requests, this one and showLeaderboard need an Activity, and
     * OnGameCenterListener has no callback for either of them.
     */
    public void showAchievement(Activity activity, JSONObject paramUrl) {
        gameCenter.showAchievement(activity, paramUrl);
    }

    public void loadAchievement(Context context, JSONObject paramUrl) {
        gameCenter.loadAchievement(context, paramUrl);
    }

    public void submitLeaderboardScore(Context context, JSONObject paramUrl) {
        gameCenter.submitLeaderboardScore(context, paramUrl);
    }

    public void showLeaderboard(Activity activity, JSONObject paramUrl) {
        gameCenter.showLeaderboard(activity, paramUrl);
    }

    /**
     * Replaces any earlier listener, and passing null makes the callbacks below drop every result.
     * It may be set before or after init, because the callbacks read the field at call time.
     */
    public void setOnGameCenterListener(OnGameCenterListener onGameCenterListener) {
        this.onGameCenterListener = onGameCenterListener;
    }

    /**
     * @param pkgName
     * @return IGameCenter
     * @Description 根据类名装载游戏中心实现
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private  IGameCenter loadGameCenterInstance(String pkgName) {
        Class cls = null;
        IGameCenter gameCenter = null;
        try {
        	log.v("start load "+pkgName);
            cls = Class.forName(pkgName);
            gameCenter = (IGameCenter) cls.newInstance();
        } catch (Exception e) {
        	log.e("load "+pkgName+" error not found maybe");
            e.printStackTrace();
        }
        return gameCenter;
    }

	/**
	 * Each callback relays the implementation's result unchanged to the external listener, and
	 * silently drops it when no listener is set.
	 */
	@Override
	public void onUnlockAchievementSuccess(JSONObject paramUrl) {
		if(onGameCenterListener != null) {
			onGameCenterListener.onUnlockAchievementSuccess(paramUrl);
		}
	}

	@Override
	public void onUnlockAchievementFiald(JSONObject paramUrl) {
		if(onGameCenterListener != null) {
			onGameCenterListener.onUnlockAchievementFiald(paramUrl);
		}
	}

	@Override
	public void onIncrementkAchievementFiald(JSONObject paramUrl) {
		if(onGameCenterListener != null) {
			onGameCenterListener.onIncrementkAchievementFiald(paramUrl);
		}
	}

	@Override
	public void onIncrementkAchievementSuccess(JSONObject paramUrl) {
		if(onGameCenterListener != null) {
			onGameCenterListener.onIncrementkAchievementSuccess(paramUrl);
		}
	}

	@Override
	public void onLoadAchievementSuccess(JSONObject paramUrl) {
		if(onGameCenterListener != null) {
			onGameCenterListener.onLoadAchievementSuccess(paramUrl);
		}
	}

	@Override
	public void onLoadAchievementFiald(JSONObject paramUrl) {
		if(onGameCenterListener != null) {
			onGameCenterListener.onLoadAchievementFiald(paramUrl);
		}
	}

	@Override
	public void onSubmitLeaderboardScoreSuccess(JSONObject paramUrl) {
		if(onGameCenterListener != null) {
			onGameCenterListener.onSubmitLeaderboardScoreSuccess(paramUrl);
		}
	}

	@Override
	public void onSubmitLeaderboardScoreFaild(JSONObject paramUrl) {
		if(onGameCenterListener != null) {
			onGameCenterListener.onSubmitLeaderboardScoreFaild(paramUrl);
		}
	}

    
}
