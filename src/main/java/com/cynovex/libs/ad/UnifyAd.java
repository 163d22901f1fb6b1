/*
 * Builds pools of ad providers from one JSON config, creating each provider by class name, and
 * relays activity lifecycle calls to the providers picked for each activity. A provider section's
 * proportion sets how many instances it adds to the banner or interstitial pool, so random picks
 * follow that ratio. init must run before an activity's onCreate, which picks the current banner
 * and interstitial providers. Lifecycle, preload and back-press calls go to those picks and to the
 * statistics plugin. showBanner and showInterstitial draw a fresh random provider on each call.
 * One lazily created instance is shared by all callers.
 */
package com.cynovex.libs.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.cynovex.libs.bean.Constants;
import com.cynovex.libs.utils.Log;
import com.cynovex.libs.utils.SystemUitls;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UnifyAd {
	private static Log log = Log.getLog(UnifyAd.class);
	
	public final static int AD_TYPE_ADMOB = 1;
	public final static int AD_TYPE_CHARBOOST = 2;
	public final static int AD_TYPE_OUTAPP = 3;
	public final static int AD_TYPE_GDT = 4;
	public final static int AD_TYPE_UMENG = 5;
	public final static int AD_TYPE_INMOBI = 6;
	
	/**
	 * Each entry is one unit of weight: a provider with proportion 3 appears as three separate
	 * instances, each initialized with the same config section.
	 */
	private List<IAd> bannerAds = new ArrayList<>();
	private List<IAd> interstitialAds = new ArrayList<>();
	/**
	 * Set in onCreate and kept until the next onCreate; preload, lifecycle and back-press calls
	 * reach only these two picks, not the rest of the pools.
	 */
	private IAd currentBannerAd = null;
	private IAd currentInterstitialAd = null;
	/**
	 * The statistics plugin is never placed in a pool, but it receives every lifecycle call
	 * whenever it was loaded.
	 */
	private IAd tongji = null;
	
	private static UnifyAd unifyAd = null;
	private UnifyAd(){}
	public static UnifyAd getInstance(){
		if(unifyAd == null){
			unifyAd = new UnifyAd();
		}
		return unifyAd;
	}

	private void initAdmobBanner(Context context, JSONObject configObject) {
		// This is reached only when the config has an "admob" key; a missing "banner" section
		// gives null and goes to the else branch.
		JSONObject banner = configObject.optJSONObject("admob").optJSONObject("banner");
		if(banner != null){
			// optInt gives 0 when proportion is absent or not numeric, so the loop adds nothing.
			// For example, admob 2 and gdt 1 give a pool of three, and admob is picked two times
			// in three.
			int proportion = banner.optInt("proportion");
			log.v("admob banner proportion "+proportion);
			for(int i=0; i<proportion; i++){
				// A null result adds nothing for this iteration, and the rest of init goes on.
				IAd ad = (IAd) SystemUitls.loadInstance("com.cynovex.libs.ad.admob.AdmobAd");
				if(ad != null){
					ad.init(context, banner);
					bannerAds.add(ad);
				}
			}
		}else{
			log.v("there is no admob banner");
		}
	}
	private void initGuangDianTongBanner(Context context, JSONObject configObject) {
		JSONObject banner = configObject.optJSONObject("gdt").optJSONObject("banner");
		if(banner != null){
			int proportion = banner.optInt("proportion");
			log.v("gdt banner proportion "+proportion);
			for(int i=0; i<proportion; i++){
				IAd ad = (IAd) SystemUitls.loadInstance("com.cynovex.libs.gdt.GdtAd");
				if(ad != null){
					ad.init(context, banner);
					bannerAds.add(ad);
				}
			}
		}else{
			log.v("there is no gdt banner");
		}
	}
	/**
	 * Providers are checked in a fixed order; the order only sets list positions, not the odds of
	 * a pick.
	 */
	private void initBanner(Context context, JSONObject configObject) {
		if(configObject.has("admob")){
			initAdmobBanner(context, configObject);
		}else{
			log.v("there is no admob");
		}
		
		if(configObject.has("gdt")){
			initGuangDianTongBanner(context, configObject);
		}else{
			log.v("there is no gdt");
		}
	}
	private void initAdmobInterstitial(Context context, JSONObject configObject) {
		JSONObject interstitial = configObject.optJSONObject("admob").optJSONObject("interstitial");
		if(interstitial != null){
			// Same weighting as banners: the proportion value is the number of instances added to
			// the interstitial pool.
			int proportion = interstitial.optInt("proportion");
			log.v("admob interstitial proportion "+proportion);
			for(int i=0; i<proportion; i++){
				IAd ad = (IAd) SystemUitls.loadInstance("com.cynovex.libs.ad.admob.AdmobAd");
				if(ad != null){
					ad.init(context, interstitial);
					interstitialAds.add(ad);
				}
			}
		}else{
			log.v("there is no admob interstitial");
		}
	}
	private void initGuangDianTongInterstitial(Context context, JSONObject configObject) {
		JSONObject interstitial = configObject.optJSONObject("gdt").optJSONObject("interstitial");
		if(interstitial != null){
			int proportion = interstitial.optInt("proportion");
			log.v("gdt interstitial proportion "+proportion);
			for(int i=0; i<proportion; i++){
				IAd ad = (IAd) SystemUitls.loadInstance("com.cynovex.libs.gdt.GdtAd");
				if(ad != null){
					ad.init(context, interstitial);
					interstitialAds.add(ad);
				}
			}
		}else{
			log.v("there is no gdt interstitial");
		}
	}
	private void initChartboostInterstitial(Context context, JSONObject configObject){
		
		JSONObject interstitial = configObject.optJSONObject("chartboost").optJSONObject("interstitial");
		if(interstitial != null){
			int proportion = interstitial.optInt("proportion");
			log.v("chartboost interstitial proportion "+proportion);
			for(int i=0; i<proportion; i++){
				IAd ad = (IAd) SystemUitls.loadInstance("com.cynovex.libs.ad.chartboost.ChartboostAd");
				if(ad != null){
					ad.init(context, interstitial);
					interstitialAds.add(ad);
				}
			}
		}else{
			log.v("there is no chartboost interstitial");
		}
	}
	
	/**
	 * Inmobi 全屏广告
	 * @param context
	 * @param configObject
	 */
	private void initInmobiInterstitial(Context context, JSONObject configObject){
		
		JSONObject interstitial = configObject.optJSONObject("inmobi").optJSONObject("interstitial");
		if(interstitial != null){
			int proportion = interstitial.optInt("proportion");
			log.v("inmobi interstitial proportion "+proportion);
			for(int i=0; i<proportion; i++){
				IAd ad = (IAd) SystemUitls.loadInstance("com.cynovex.libs.ad.inmobi.InmobiAd");
				if(ad != null){
					ad.init(context, interstitial);
					interstitialAds.add(ad);
				}
			}
		}else{
			log.v("there is no inmobi interstitial");
		}
	}
	
	/**
	 * Four providers may feed the one interstitial pool, and their combined proportions form the
	 * denominator of each random pick.
	 */
	private void initInterstitial(Context context, JSONObject configObject) {
		if(configObject.has("admob")){
			initAdmobInterstitial(context, configObject);
		}else{
			log.v("there is no admob");
		}
		if(configObject.has("chartboost")){
			initChartboostInterstitial(context, configObject);
		}else{
			log.v("there is no chartboost");
		}
		if(configObject.has("gdt")){
			initGuangDianTongInterstitial(context, configObject);
		}else{
			log.v("there is no gtd");
		}
		if(configObject.has("inmobi")){
			initInmobiInterstitial(context , configObject);
		}else{
			log.v("there is no inmobi");
		}
	}

	/**
	 * The out-app provider is initialized here but not stored in any field or pool, so no later
	 * call in this class reaches it.
	 */
	private void initOutApp(Context context, JSONObject configObject) {
		JSONObject outApp = configObject.optJSONObject("outApp");
		if(outApp != null){
			IAd ad = (IAd) SystemUitls.loadInstance("com.cynovex.ad.outapp.OutAppAd");
			if(ad != null){
				ad.init(context, outApp);
			}
		}else{
			log.v("there is no outApp");
		}
	}
	
	private void initUmeng(Context context, JSONObject configObject) {
		JSONObject umeng = configObject.optJSONObject("umeng");
		if(umeng != null){
			// The result is kept in tongji even when both ad pools stay empty; a null result
			// leaves the lifecycle relays skipping it.
			tongji = (IAd) SystemUitls.loadInstance("com.cynovex.libs.umeng.UmengPlugin");
			if(tongji != null){
				tongji.init(context, umeng);
			}
		}else{
			log.v("there is no umeng");
		}
	}
	
	/**
	 * Calling init again appends to the existing pools instead of replacing them, which changes
	 * the pick ratios.
	 */
	public void init(Context context, JSONObject configObject) {
		// Only a true flag changes the log setting; false or absent leaves it as it was.
		if(configObject.optBoolean("log")){
			Log.setLogEnable(true);
		}
		// The statistics plugin is set up first, before any ad pool is filled.
		initUmeng(context, configObject);
		initBanner(context, configObject);
		initInterstitial(context, configObject);
		initOutApp(context, configObject);
	}
	/**
	 * Before the first onCreate both picks are null, so this call does nothing.
	 */
	public void preload(Activity activity) {
		if(currentBannerAd != null){
			currentBannerAd.preload(activity);
		}
		if(currentInterstitialAd != null){
			currentInterstitialAd.preload(activity);
		}
	}
	public void showBanner(Activity activity, ViewGroup viewGroup){
		if(bannerAds.size()>0){
			// The pick is independent of currentBannerAd, so the provider shown may differ from
			// the one receiving lifecycle calls; with bannerAds holding three entries, nextInt(3)
			// yields an index from 0 to 2.
			IAd ad = bannerAds.get(Constants.RANDOM.nextInt(bannerAds.size()));
			ad.showBanner(activity, viewGroup);
			log.v("showBanner "+ad);
		}else{
			log.e("there is no banner ad");
		}
	}
	public void showInterstitial(Activity activity){
		if(interstitialAds.size()>0){
			// Like showBanner, this draws a fresh pick rather than using currentInterstitialAd.
			IAd ad = interstitialAds.get(Constants.RANDOM.nextInt(interstitialAds.size()));
			log.v("showInterstitial "+ad);
			ad.showInterstitial(activity);
		}else{
			log.e("there is no interstitial ad");
		}
	}
	
	public void onCreate(Activity activity){
		if(bannerAds.size()>0){
			// With an empty pool the earlier pick is kept rather than cleared, so it still
			// receives later lifecycle calls.
			currentBannerAd = bannerAds.get(Constants.RANDOM.nextInt(bannerAds.size()));
		}
		if(interstitialAds.size()>0){
			currentInterstitialAd = interstitialAds.get(Constants.RANDOM.nextInt(interstitialAds.size()));
		}
		
		if(currentBannerAd != null){
			currentBannerAd.onCreate(activity);
		}
		if(currentInterstitialAd != null){
			currentInterstitialAd.onCreate(activity);
		}
		if(tongji != null){
			tongji.onCreate(activity);
		}
	}
	public void onStart(Activity activity){
		if(currentBannerAd != null){
			currentBannerAd.onStart(activity);
		}
		if(currentInterstitialAd != null){
			currentInterstitialAd.onStart(activity);
		}
		if(tongji != null){
			tongji.onStart(activity);
		}
	}
	public void onResume(Activity activity){
		if(currentBannerAd != null){
			currentBannerAd.onResume(activity);
		}
		if(currentInterstitialAd != null){
			currentInterstitialAd.onResume(activity);
		}
		if(tongji != null){
			tongji.onResume(activity);
		}
	}
	public void onPause(Activity activity){
		if(currentBannerAd != null){
			currentBannerAd.onPause(activity);
		}
		if(currentInterstitialAd != null){
			currentInterstitialAd.onPause(activity);
		}
		if(tongji != null){
			tongji.onPause(activity);
		}
	}
	public void onStop(Activity activity){
		if(currentBannerAd != null){
			currentBannerAd.onStop(activity);
		}
		if(currentInterstitialAd != null){
			currentInterstitialAd.onStop(activity);
		}
		if(tongji != null){
			tongji.onStop(activity);
		}
	}
	public void onDestroy(Activity activity){
		if(currentBannerAd != null){
			currentBannerAd.onDestroy(activity);
		}
		if(currentInterstitialAd != null){
			currentInterstitialAd.onDestroy(activity);
		}
		if(tongji != null){
			tongji.onDestroy(activity);
		}
	}
	public boolean onBackPress(Activity activity){
		// The interstitial is asked first; short-circuiting means the banner provider is not
		// consulted once the interstitial consumes the press.
		return ((currentInterstitialAd != null && currentInterstitialAd.onBackPress(activity)) || (currentBannerAd != null && currentBannerAd.onBackPress(activity)));
	}
}
