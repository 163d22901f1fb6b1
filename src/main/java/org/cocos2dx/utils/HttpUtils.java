/*
 * Holds the app's ad setup as static state shared with the delay threads and tasks in this
 * package. loadConfig reads the saved config, or the bundled default, then decrypts and parses it
 * into ad keys and switches. It then starts Chartboost, plus delay threads that build the AdMob
 * banner and load the InMobi interstitial on the UI thread. refreshCofnig fetches a new config
 * from the server and saves it for the next loadConfig. InMobi callbacks go through a static
 * Handler, which shows the interstitial once it has loaded. context must hold an Activity before
 * any of this runs, because most paths cast it.
 */
package org.cocos2dx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;
import com.nx.a.m;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import org.DuPlugin.Du;
import org.json.JSONException;
import org.json.JSONObject;

import world.lt.ZombieTouch.R;

public class HttpUtils {
    /**
     * Indexes into the two-slot key array built in loadConfig; randomAppKeyNum returns one of
     * them.
     */
    public static final short OUT_APPKEY_01 = 0;
    public static final short OUT_APPKEY_02 = 1;

	  /**
	   * Container and banner created by createBANNER; both stay null until it runs, and showAd and
	   * hideAd check adView for that.
	   */
	  private static LinearLayout layout;
    private static AdView adView;
    /**
     * This and the other key strings start as placeholders; loadConfig overwrites each one when
     * the config's strings object has the matching entry.
     */
    public static String MY_AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
    /**
     * Must hold the running Activity: loadConfig, the delay threads, createBANNER and the
     * show/hide methods all cast it.
     */
    public static Context context = null;
    public static String TAG = "Zombie_Touch";
    public static String CHARTBOOST_ID = "YOUR_CHARTBOOST_APP_ID";
    public static String CHARTBOOST_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
    /**
     * CB_ENABLE gates the Chartboost interstitial and NOTI_ENABLE gates the banner; both default
     * to on, and the config can turn either off.
     */
    public static boolean  CB_ENABLE =  true;
    public static boolean  NOTI_ENABLE =  true;
    /**
     * loadConfig reads these switches but never sets them; while they are false, Chartboost and
     * the InMobi interstitial are not started.
     */
    public static boolean CB_SWITCH = false;
    public static boolean IN_MOBI_SWITCH = false;
    public static String INMOBI_APP_KEY = "YOUR_INMOBI_APP_KEY";

    
    public static native void callBuyItemRet(String productid);
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that first
     * loads this class, which must be the main thread for the Toast and the show call to work. It
     * receives the messages sent by AdInterstitialListener.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what)
            {
            case AD_REQUEST_SUCCEEDED:
                Toast.makeText(context, "Ad request succeeded", Toast.LENGTH_SHORT).show();
        		Log.v(TAG, "===========================handleMessage 'Ad request succeeded");
        		// An interstitial that has finished loading is shown at once.
        		onShowAd(null);
                break;
            case AD_REQUEST_FAILED:
        		Log.v(TAG, "===========================handleMessage 'Loading interstitial failed from all networks");
                break;
            case ON_SHOW_MODAL_AD:
        		Log.v(TAG, "===========================handleMessage 'Ad on show Ad screen");
                break;
            case ON_DISMISS_MODAL_AD:
        		Log.v(TAG, "===========================handleMessage 'Ad on dismiss Ad screen");
                break;
            case ON_LEAVE_APP:
        		Log.v(TAG, "===========================handleMessage 'Ad on leave application");
                break;
            case ON_CLICK:
        		Log.v(TAG, "===========================handleMessage 'Ad clicked");
                break;
            }
            super.handleMessage(msg);
        }
    };
	  /**
	   * Message codes shared by AdInterstitialListener and the handler; AD_REQUEST_FAILED carries
	   * the IMErrorCode in msg.obj, which the handler only logs.
	   */
	  public static final int AD_REQUEST_SUCCEEDED = 101;
	  public static final int AD_REQUEST_FAILED = 102;
	  public static final int ON_SHOW_MODAL_AD = 103;
	  public static final int ON_DISMISS_MODAL_AD = 104;
	  public static final int ON_LEAVE_APP = 105;
	  public static final int ON_CLICK = 106;
    
    /**
     * Needs context set first. Returns the decrypted config text. On a JSON error the fields keep
     * their current values, and the ad startup below still runs with them.
     */
    public static String loadConfig() {
        String cfgStr = "";
        SharedPreferences prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // The copy saved by refreshCofnig takes priority; the bundled R.string.cfg is the fallback
        // when nothing is saved. Both are stored encrypted.
        cfgStr = prefs.getString("config", context.getString(R.string.cfg));
        
        cfgStr = Du.decrypt(cfgStr);
        m.getInstance(context);
        m.getInstance(context).initAD();
        
        com.ose.a.m keyManager = com.ose.a.m.getInstance(context);
        
        JSONObject json = null;
        
        // Slot 0 receives outappkey1 and slot 1 receives outappkey2; a missing entry leaves its
        // slot null.
        String[] outAppKeys = new String[2];
        
        try {
            json = new JSONObject(cfgStr);
            if (json != null && json.has("strings")) {
                JSONObject strObj = json.getJSONObject("strings");
                
                if (json.has("mobopay_app_id")) {}
                if (json.has("mobopay_app_key")) {}
                if (json.has("mobopay_price")) {}
                if (json.has("mobopay_debug")) {}
                
                if (strObj.has("outappkey2")) outAppKeys[OUT_APPKEY_02] = strObj.getString("outappkey2");
                if (strObj.has("outappkey1")) outAppKeys[OUT_APPKEY_01] = strObj.getString("outappkey1");
                
                if (strObj.has("chartboost_id")) CHARTBOOST_ID = strObj.getString("chartboost_id");
                if (strObj.has("chartboost_signature")) CHARTBOOST_SIGNATURE = strObj.getString("chartboost_signature");
                if (strObj.has("mobile1key")) INMOBI_APP_KEY = strObj.getString("mobile1key");
                if (strObj.has("admob_banner_key")) MY_AD_UNIT_ID = strObj.getString("admob_banner_key");
                
                // Only a value starting with an uppercase T turns the switch on, so "true" in
                // lowercase turns it off, just as "F" does.
                if (strObj.has("can_full_screen_ad")){ 
                	CB_ENABLE = true;
                	CB_ENABLE = (strObj.getString("can_full_screen_ad").startsWith("T")) ? true : false;                //插屏，全屏推荐 控制
                	Log.d("TESTME", "插屏开关 CB_ENABLE = " + CB_ENABLE);
                }
                if (strObj.has("can_interval_ad")) {
                	NOTI_ENABLE = true;
                	NOTI_ENABLE = (strObj.getString("can_interval_ad").startsWith("T")) ? true : false;            //Banner 控制
                	Log.d("TESTME", "banner开关 can_interval_ad = " + NOTI_ENABLE);
                }
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        // A key is chosen only when both slots are non-empty. Both can only be filled if parsing
        // succeeded, so json is non-null when randomAppKeyNum receives it.
        if(outAppKeys[OUT_APPKEY_01] != null && !outAppKeys[OUT_APPKEY_01].equals("") && outAppKeys[OUT_APPKEY_02] != null && !outAppKeys[OUT_APPKEY_02].equals("")){
            String outappkey = outAppKeys[randomAppKeyNum(json)];
            keyManager.setKey(outappkey);
        }
        // Chartboost starts only with a non-empty id and signature and with both switches on.
        if(!CHARTBOOST_ID.equals("")&&!CHARTBOOST_SIGNATURE.equals("")){
        	if(CB_SWITCH&&CB_ENABLE)
        		startCB((Activity)context);
        }
        // The banner and the interstitial are built on the UI thread by these threads after their
        // short sleeps, not inside this call.
        if(NOTI_ENABLE){
            BannerDelayThread thread = new BannerDelayThread();
			thread.start();
        }
        if(IN_MOBI_SWITCH){
            InterstitialDelayThread thread = new InterstitialDelayThread();
			thread.start();
        }    
        return cfgStr;
    }
    
    /**
     * Picks slot 0 or 1 using the outappkey1_percentage and outappkey2_percentage strings. If
     * either is missing, zero or unparsable, or json has no strings object, slot 0 is used.
     * Otherwise a number from 0 to 99 is drawn and compared with the first percentage only. With
     * 30 and 70, draws 0 to 29 (30 of 100) give slot 0 and the rest give slot 1. A first
     * percentage of 100 or more always gives slot 0.
     */
    public static short randomAppKeyNum(JSONObject json){
        int percent01 = 0;
        int percent02 = 0;
        int resultnum = 0;
        if (json.has("strings")) {
            JSONObject strObj;
            try {
                strObj = json.getJSONObject("strings");
                if (strObj.has("outappkey1_percentage")) 
                    percent01 = Integer.parseInt(strObj.getString("outappkey1_percentage"));    
                if (strObj.has("outappkey2_percentage")) 
                    percent02 = Integer.parseInt(strObj.getString("outappkey2_percentage"));    
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
            
            if(percent01 == 0 || percent02 == 0){
                resultnum = OUT_APPKEY_01;
            }else{
                Random r = new Random();
                int ranNum = r.nextInt(100);
                resultnum = ranNum < percent01 ? OUT_APPKEY_01 : OUT_APPKEY_02;
            }
        }
        return (short)resultnum;
    }
    
    
    /**
     * Runs on the UI thread through BannerCreateTask. It lays a full-size, top-aligned
     * LinearLayout over the activity content, holding a smart banner with the configured unit id,
     * and starts loading the ad. Each call adds another layout and replaces adView, so the show
     * and hide methods act only on the newest banner.
     */
    public static void createBANNER(){
    	FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    	param.setMargins(0, 0, 0, 0);
    	
    	layout = new LinearLayout(context);
    	 layout.setGravity(Gravity.TOP);
    	 adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId( MY_AD_UNIT_ID);
        Log.d("TESTME", "my ad mob key = " + MY_AD_UNIT_ID);
        AdRequest adRequest = new AdRequest.Builder().build();
        
        
        adView.loadAd(adRequest);
        // The transparent color is set second, so it is the one that stays.
        adView.setBackgroundColor(Color.BLACK);
        adView.setBackgroundColor(Color.TRANSPARENT);
        layout.addView(adView);
        
        
        ((Activity)context).addContentView(layout, param);
        // Because this already runs on the UI thread, runOnUiThread carries out the hide at once,
        // so the banner starts disabled and invisible until showAd is called.
        hideAd();
    }
   /**
    * Callable from any thread: the change is made on the UI thread and skipped while NOTI_ENABLE
    * is off. Each property is changed only if it differs from the target value.
    */
   public static void hideAd(){
		if (NOTI_ENABLE){
			((Activity)context).runOnUiThread(new Runnable() {
    			public void run() {
    				// As in showAd, a call made before createBANNER has run finds no banner.
    				if (adView != null ){
    					if (adView.isEnabled()){
    						adView.setEnabled(false);
    					}
    					if (adView.getVisibility() != View.INVISIBLE)    
    						adView.setVisibility(View.INVISIBLE);        				
    				}
    			 	}
				});
			}
	}
    /**
     * Reverse of hideAd: it enables the banner and makes it visible. Only the INVISIBLE state is
     * switched, so a banner set to GONE stays gone.
     */
    public static void showAd(){
		if (NOTI_ENABLE){
			((Activity)context).runOnUiThread(new Runnable() {
    			public void run() {
    				if (adView != null ){
    					if (!adView.isEnabled()){
        					adView.setEnabled(true);
    					}
    					if (adView.getVisibility() == View.INVISIBLE)    
    						adView.setVisibility(View.VISIBLE);        				
    					}
    			 	}
				});
			}
	}
    
    /**
     * Starts the SDK with the configured id and signature, installs a delegate and turns on auto
     * caching. Only then does it start the ChartboostDelayThread that shows an interstitial, so
     * this setup is done before the show runs.
     */
    public static void startCB(Activity activity){
				Chartboost.startWithAppId(activity, CHARTBOOST_ID, CHARTBOOST_SIGNATURE);
				
				// Logs every Chartboost callback and allows all requests and displays.
				Chartboost.setDelegate(new ChartboostDelegate() {

		            @Override
		            public boolean shouldRequestInterstitial(String location) {
		                Log.v(TAG, "===========================SHOULD REQUEST INTERSTITIAL '" + (location != null ? location : "null"));
		                return true;
		            }

		            @Override
		            public boolean shouldDisplayInterstitial(String location) {
		                Log.v(TAG, "===========================SHOULD DISPLAY INTERSTITIAL '" + (location != null ? location : "null"));
		                return true;
		            }

		            @Override
		            public void didCacheInterstitial(String location) {
		                Log.v(TAG, "===========================DID CACHE INTERSTITIAL '" + (location != null ? location : "null"));
		            }

		            @Override
		            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
		                Log.v(TAG, "===========================DID FAIL TO LOAD INTERSTITIAL '" + (location != null ? location : "null") + " Error: " + error.name());
		            }

		            @Override
		            public void didDismissInterstitial(String location) {
		                Log.v(TAG, "===========================DID DISMISS INTERSTITIAL: " + (location != null ? location : "null"));
		            }

		            @Override
		            public void didCloseInterstitial(String location) {
		                Log.v(TAG, "===========================DID CLOSE INTERSTITIAL: " + (location != null ? location : "null"));
		            }

		            @Override
		            public void didClickInterstitial(String location) {
		                Log.v(TAG, "===========================DID CLICK INTERSTITIAL: " + (location != null ? location : "null"));
		            }

		            @Override
		            public void didDisplayInterstitial(String location) {
		                Log.v(TAG, "===========================DID DISPLAY INTERSTITIAL: " + (location != null ? location : "null"));
		            }

		            @Override
		            public boolean shouldRequestMoreApps(String location) {
		                Log.v(TAG,"===========================SHOULD REQUEST MORE APPS: " + (location != null ? location : "null"));
		                return true;
		            }

		            @Override
		            public boolean shouldDisplayMoreApps(String location) {
		                Log.v(TAG, "===========================SHOULD DISPLAY MORE APPS: " + (location != null ? location : "null"));

		                return true;
		            }

		            @Override
		            public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
		                Log.v(TAG,"===========================DID FAIL TO LOAD MOREAPPS "+ (location != null ? location : "null")+ " Error: " + error.name());
		            }

		            @Override
		            public void didCacheMoreApps(String location) {
		                Log.v(TAG,"===========================DID CACHE MORE APPS: "+ (location != null ? location : "null"));
		            }

		            @Override
		            public void didDismissMoreApps(String location) {
		                Log.v(TAG, "===========================DID DISMISS MORE APPS "+ (location != null ? location : "null"));
		            }

		            @Override
		            public void didCloseMoreApps(String location) {
		                Log.v(TAG,"===========================DID CLOSE MORE APPS: " + (location !=null ? location : "null"));
		            }

		            @Override
		            public void didClickMoreApps(String location) {
		                Log.v(TAG,"===========================DID CLICK MORE APPS: "+ (location != null ? location : "null"));
		            }

		            @Override
		            public void didDisplayMoreApps(String location) {
		                Log.v(TAG, "===========================DID DISPLAY MORE APPS: " + (location != null ? location : "null"));
		            }

		            @Override
		            public void didFailToRecordClick(String uri, CBError.CBClickError error) {
		                Log.v(TAG,"===========================DID FAILED TO RECORD CLICK " + (uri != null ? uri : "null") + ", error: "+ error.name());
		                    
		            }

		            @Override
		            public boolean shouldDisplayRewardedVideo(String location) {
		                Log.v(TAG,String.format("===========================SHOULD DISPLAY REWARDED VIDEO: '%s'", location != null ? location : "null"));
		                return true;
		            }

		            @Override
		            public void didCacheRewardedVideo(String location) {
		                Log.v(TAG,String.format("===========================DID CACHE REWARDED VIDEO: '%s'", location != null ? location : "null"));

		            }

		            @Override
		            public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
		                Log.v(TAG,String.format("===========================DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", location != null ? location : "null", error.name()));
		            }

		            @Override
		            public void didDismissRewardedVideo(String location) {
		                Log.v(TAG, String.format("===========================DID DISMISS REWARDED VIDEO '%s'", location != null ? location : "null"));

		            }

		            @Override
		            public void didCloseRewardedVideo(String location) {
		                Log.v(TAG,String.format("===========================DID CLOSE REWARDED VIDEO '%s'", location != null ? location : "null"));

		            }

		            @Override
		            public void didClickRewardedVideo(String location) {
		                Log.v(TAG,String.format("===========================DID CLICK REWARDED VIDEO '%s'", location != null ? location : "null"));

		            }

		            @Override
		            public void didCompleteRewardedVideo(String location, int reward) {
		                Log.v(TAG,String.format("===========================DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", location != null ? location : "null", reward));

		            }

		            @Override
		            public void didDisplayRewardedVideo(String location) {
		                Log.v(TAG,String.format("===========================DID DISPLAY REWARDED VIDEO '%s' FOR REWARD", location));

		            }

		            @Override
		            public void willDisplayVideo(String location) {
		                Log.v(TAG, String.format("===========================WILL DISPLAY VIDEO '%s", location));
		            }
		        });
				Chartboost.setAutoCacheAds(true);
				
		        ChartboostDelayThread thread = new ChartboostDelayThread(activity);
				thread.start();
    }
    /**
     * Makes a blocking network call, so it must run off the main thread; Android rejects network
     * work there, and the exception would only be printed. The URL comes from R.string.api_url.
     * Any failure, including a response that is not valid JSON after decryption, leaves the saved
     * config unchanged.
     */
    public static void refreshCofnig(Context context){
        HttpURLConnection conn = null;        
        InputStreamReader in = null;
        
        try {   
          URL url = new URL((String)context.getResources().getText(R.string.api_url));
          
          conn = (HttpURLConnection) url.openConnection();   
          in = new InputStreamReader(conn.getInputStream());   
            
          // Read response from server
          BufferedReader reader = new BufferedReader(in);   
          StringBuffer strBuffer = new StringBuffer();         
          
          // Lines are joined without their line breaks, so the stored text contains none.
          for (String line = null; (line = reader.readLine()) != null;) {   
            strBuffer.append(line);   
          } 
          
          String cfgStr = strBuffer.toString();
          // Only store the response if it decrypts to valid JSON
          JSONObject json = new JSONObject(Du.decrypt(cfgStr));
          SharedPreferences prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
          // The stored text is the encrypted response, which matches what loadConfig decrypts on
          // its next run; commit writes it synchronously.
          prefs.edit().putString("config", cfgStr).commit();
          
        } catch (Exception e) {   
            e.printStackTrace();
        }finally{   
          // The finally block disconnects and closes the reader on both success and failure.
          if (conn != null) conn.disconnect();   
            
          try {   
            if(in != null) { in.close(); }   
          } catch(IOException ioe) {   
            ioe.printStackTrace();   
          }   
        }        
    }
    
    /**
     * Called by the handler once loading succeeds; shows the interstitial only after
     * InterstitialLoadTask has created it.
     */
    public static void onShowAd(View view) {
   	 if (interstitial != null){
    		 interstitial.show();
    	 }
    	 }
   
   /**
    * Turns InMobi callbacks into handler messages, so they are processed on the handler's thread;
    * interaction callbacks are ignored.
    */
   static class AdInterstitialListener implements IMInterstitialListener {
	    @Override
	    public void onLeaveApplication(IMInterstitial ad) {
	        handler.sendEmptyMessage(ON_LEAVE_APP);
	    }

	    @Override
	    public void onDismissInterstitialScreen(IMInterstitial ad) {
	        handler.sendEmptyMessage(ON_DISMISS_MODAL_AD);
	    }

	    @Override
	    public void onInterstitialFailed(IMInterstitial ad, IMErrorCode errorCode) {
	        Message msg = handler.obtainMessage(AD_REQUEST_FAILED);
	        msg.obj = errorCode;
	        handler.sendMessage(msg);
	    }

	    @Override
	    public void onInterstitialInteraction(IMInterstitial ad, Map<String, String> map) {

	    }

	    @Override
	    public void onInterstitialLoaded(IMInterstitial ad) {
	        handler.sendEmptyMessage(AD_REQUEST_SUCCEEDED);
	    }

	    @Override
	    public void onShowInterstitialScreen(IMInterstitial ad) {
	        handler.sendEmptyMessage(ON_SHOW_MODAL_AD);
	    }
	}

   /**
    * Both are set by InterstitialLoadTask on the UI thread and are null until then, which onShowAd
    * checks.
    */
   static AdInterstitialListener adInterstitialListener;
   static IMInterstitial interstitial;
}
