/*
 * Singleton front for social login, logout, sharing and friend loading. init loads the
 * implementation named by the social_class string resource through reflection, initialises it and
 * registers this instance as its listener. UnifyGameCenter later takes the same object through
 * getSocial. Requests are forwarded to the implementation, and results come back through this
 * class's callbacks, which relay them to the listener set by setOnSocialListener. The lifecycle
 * hooks skip the call when nothing was loaded, while the request methods expect a loaded
 * implementation.
 */
package com.cynovex.libs.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cynovex.libs.R;
import com.cynovex.libs.utils.Log;

import org.json.JSONObject;

/**
 * @ClassName:UnifySocial
 * @Description:社交登录工具类
 */
public class UnifySocial implements OnSocialListener {

    private static Log log = Log.getLog(UnifySocial.class);
    // 单例
    private static UnifySocial unifySocial = null;

    // 具体的社交实现
    private ISocial social = null;

    // 外部设置的监听
    private OnSocialListener onSocialListener = null;

    private UnifySocial() {
    }

    // 获取单例
    public static UnifySocial getInstance() {
        if (unifySocial == null) {
            unifySocial = new UnifySocial();
        }
        return unifySocial;
    }

    public boolean init(Context context) {
        social = loadSocialInstance(context.getString(R.string.social_class));
        
        boolean inited = false;
        if (social != null) {
            inited = social.init(context);
            social.setOnSocialListener(this);
        }

        // False when loading failed or the implementation's init returned false.
        return inited;
    }

    /**
     * Does nothing when no implementation was loaded, so it can be called from activity lifecycle
     * code before or without init.
     */
    public void onStart(Activity activity) {
        if (social != null) {
            social.onStart(activity);
        }
    }

    public void onStop(Activity activity) {
        if (social != null) {
            social.onStop(activity);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (social != null) {
            social.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Only type "google+", in any letter case, is forwarded. A missing type reads as an empty
     * string, and any other value is only logged, so no login callback fires for it.
     */
    public void login(Context activity, JSONObject paramUrl) {
        String type = paramUrl.optString("type");
        if("google+".equalsIgnoreCase(type)){
            social.login(activity, paramUrl);
        }else{
            log.e("there is no type match "+type);
        }
    }

    /**
     * This method and the next two use social without a null check, so init must have loaded an
     * implementation first.
     */
    public void logout(Context activity, JSONObject paramUrl) {
        social.logout(activity, paramUrl);
    }

    public void share(Context activity, JSONObject paramUrl) {
        social.share(activity, paramUrl);
    }

    public void loadFriendsAsyn(Context activity, JSONObject paramUrl) {
        social.loadFriendsAsyn(activity, paramUrl);
    }

    /**
     * Each callback passes the result on unchanged, and drops it when no external listener is set.
     */
    @Override
    public void onLoginSuccess(JSONObject paramUrl) {
        if (onSocialListener != null) {
            onSocialListener.onLoginSuccess(paramUrl);
        }
    }

    @Override
    public void onLoginFaild(JSONObject paramUrl) {
        if (onSocialListener != null) {
            onSocialListener.onLoginFaild(paramUrl);
        }
    }

    @Override
    public void onLogoutFaild(JSONObject paramUrl) {
        if (onSocialListener != null) {
            onSocialListener.onLogoutFaild(paramUrl);
        }
    }

    @Override
    public void onLogoutSuccess(JSONObject paramUrl) {
        if (onSocialListener != null) {
            onSocialListener.onLogoutSuccess(paramUrl);
        }
    }

    @Override
    public void onShareSuccess(JSONObject paramUrl) {
        if (onSocialListener != null) {
            onSocialListener.onShareSuccess(paramUrl);
        }
    }

    @Override
    public void onShareFaild(JSONObject paramUrl) {
        if (onSocialListener != null) {
            onSocialListener.onShareFaild(paramUrl);
        }
    }

    @Override
    public void onLoadFriendsSuccess(JSONObject paramUrl) {
        if (onSocialListener != null) {
            onSocialListener.onLoadFriendsSuccess(paramUrl);
        }
    }

    @Override
    public void onLoadFriendsFiald(JSONObject paramUrl) {
        if (onSocialListener != null) {
            onSocialListener.onLoadFriendsFiald(paramUrl);
        }
    }

    /**
     * @param pkgName
     * @return ISocial
     * @Description 装载登录接口
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private ISocial loadSocialInstance(String pkgName) {
        Class cls = null;
        ISocial socialInstance = null;
        try {
        	log.v("start load "+pkgName);
            // Needs a fully qualified class name and a no-argument constructor. A missing class, a
            // failed instantiation or a class that is not an ISocial all end in the catch, which
            // logs and returns null.
            cls = Class.forName(pkgName);
            socialInstance = (ISocial) cls.newInstance();
        } catch (Exception e) {
        	log.e("load "+pkgName+" error not found maybe");
            e.printStackTrace();
        }
        return socialInstance;
    }

    public void setOnSocialListener(OnSocialListener onSocialListener) {
        this.onSocialListener = onSocialListener;
    }

    /**
     * Returns null before init or after a failed load. UnifyGameCenter.init casts this value to
     * IGameCenter.
     */
    public ISocial getSocial() {
        return social;
    }
}
