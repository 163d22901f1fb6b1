package com.cynovex.libs.ad;

import android.app.Activity;

/**
 * 全屏广告页面
 */
public class InterstitialActivity extends Activity {
}
