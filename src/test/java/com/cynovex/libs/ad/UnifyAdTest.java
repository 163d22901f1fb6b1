/*
 * Robolectric tests of UnifyAd as a whole. They check how init turns a config into weighted banner
 * and interstitial pools plus a statistics backend, and how showBanner and showInterstitial reach
 * the picked backend. They also check how BaseActivity's lifecycle and back press flow through to
 * Umeng and Chartboost. Each test starts from TestSupport.reset and reads private fields through
 * ReflectionHelpers.
 */
package com.cynovex.libs.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.cynovex.libs.activity.BaseActivity;
import com.cynovex.libs.utils.Log;
import com.google.android.gms.ads.AdView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import world.lt.ZombieTouch.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class UnifyAdTest {
	private UnifyAd unifyAd;
	/**
	 * A one-slot array that Recorder increments on each interstitial show.
	 */
	private final int[] interstitialShows = { 0 };

	@Before
	public void setUp() {
		TestSupport.reset();
		unifyAd = UnifyAd.getInstance();
	}

	private List<IAd> pool(String name) {
		return ReflectionHelpers.getField(unifyAd, name);
	}

	@Test
	public void initBuildsWeightedPoolsFromTheConfig() throws Exception {
		// Logging is switched off first, so the last assertion proves that the config's "log":true
		// turned it back on.
		Log.setLogEnable(false);
		Context context = RuntimeEnvironment.getApplication();
		unifyAd.init(context, new JSONObject("{log:true, admob:{banner:{proportion:2, adUnitId:'b'}, interstitial:{adUnitId:'i'}},"
				+ " gdt:{banner:{proportion:1, appId:'a', posId:'p'}}, chartboost:{}, outApp:{key:'out-key'}, umeng:{appKey:'u'}}"));

		List<IAd> banners = pool("bannerAds");
		// Proportions weight the pool: admob's 2 plus gdt's 1 gives 3 entries, with gdt's after
		// admob's.
		assertEquals(3, banners.size());
		assertEquals(UnifyAd.AD_TYPE_ADMOB, banners.get(1).getType());
		assertEquals(UnifyAd.AD_TYPE_GDT, banners.get(2).getType());
		// The admob interstitial block has no proportion and chartboost has no blocks, so the
		// interstitial pool stays empty.
		assertTrue(pool("interstitialAds").isEmpty());
		// The umeng block fills the "tongji" field rather than either pool.
		assertEquals(UnifyAd.AD_TYPE_UMENG, ((IAd) ReflectionHelpers.getField(unifyAd, "tongji")).getType());
		assertEquals("out-key", com.ose.a.m.getInstance(context).getKey());
		assertTrue((Boolean) ReflectionHelpers.getStaticField(Log.class, "log"));
	}

	@Test
	public void showBannerAndShowInterstitialUseThePickedBackends() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		unifyAd.init(activity, new JSONObject("{admob:{banner:{proportion:1, adUnitId:'banner-unit'}},"
				+ " gdt:{interstitial:{proportion:1, appId:'a', posId:'p'}}}"));
		FrameLayout slot = new FrameLayout(activity);
		unifyAd.showBanner(activity, slot);
		AdView banner = (AdView) slot.getChildAt(0);
		assertEquals("banner-unit", banner.getAdUnitId());
		assertNotNull(banner.getRequest());

		// The listener goes straight onto the only pooled interstitial backend, the GdtAd.
		pool("interstitialAds").get(0).setOnAdListener(new Recorder());
		unifyAd.onCreate(activity);
		// preload runs first, so the first showInterstitial finds a ready ad and shows it.
		unifyAd.preload(activity);
		unifyAd.showInterstitial(activity);
		assertEquals(1, interstitialShows[0]);
		unifyAd.showInterstitial(activity);
		assertEquals("a shown interstitial is loaded again first", 1, interstitialShows[0]);
		unifyAd.showInterstitial(activity);
		assertEquals(2, interstitialShows[0]);
	}

	@Test
	public void baseActivityForwardsItsLifecycleAndAShowingChartboostAdTakesTheBackPress() throws Exception {
		// init runs before the activity is built, so the resume, pause and back presses that
		// BaseActivity forwards reach these backends.
		unifyAd.init(RuntimeEnvironment.getApplication(), new JSONObject("{umeng:{appKey:'u'},"
				+ " chartboost:{interstitial:{proportion:1, appId:'cb-id', appSignature:'cb-signature'}}}"));
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
		BaseActivity activity = controller.get();
		assertTrue(MobclickAgent.isSessionActive());
		controller.pause();
		assertFalse(MobclickAgent.isSessionActive());

		unifyAd.showInterstitial(activity);
		assertEquals("Default", Chartboost.getShowing());
		activity.onBackPressed();
		assertNull(Chartboost.getShowing());
		// The first back press only closes the interstitial; the second, with nothing showing,
		// finishes the activity.
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	private class Recorder implements OnAdListener {
		@Override
		public void onBannerShow(int code) {
		}

		@Override
		public void onBannerHide(int code) {
		}

		@Override
		public void onInterstitialShow(int code) {
			interstitialShows[0]++;
		}

		@Override
		public void onInterstitialHide(int code) {
		}
	}
}
