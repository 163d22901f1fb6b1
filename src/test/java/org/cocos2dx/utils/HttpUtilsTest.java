/*
 * Tests how HttpUtils turns a config into its static ad settings. With nothing stored it uses its
 * defaults. A JSON string saved under "config" in the "config" preferences replaces them on the
 * next loadConfig. refreshCofnig saves a fetched body only when it is JSON. The InMobi and
 * Chartboost ads show only when their static switches are on before loadConfig.
 */
package org.cocos2dx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import com.chartboost.sdk.Chartboost;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import world.lt.ZombieTouch.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
	private Activity activity;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		// Robolectric keeps static fields between tests, so the singletons, the switches and any
		// showing Chartboost interstitial are cleared before each test.
		TestSupport.reset();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Points the static context at this test's activity, not at one left over from an earlier
		// test.
		HttpUtils.context = activity;
		// These are the preferences and key that the tests write to and that refreshCofnig's
		// stored body is read from.
		prefs = activity.getSharedPreferences("config", 0);
	}

	@Test
	public void loadConfigAppliesAStoredConfigOverTheDefault() {
		HttpUtils.loadConfig();
		assertEquals("admob-banner-unit-id", HttpUtils.MY_AD_UNIT_ID);
		assertTrue(HttpUtils.CB_ENABLE);
		assertTrue(com.nx.a.m.getInstance(activity).isStarted());

		// The JSON has no Chartboost key, so CHARTBOOST_ID is expected to keep its default.
		prefs.edit().putString("config", "{\"strings\":{\"admob_banner_key\":\"stored-unit\",\"mobile1key\":\"stored-key\","
				+ "\"can_full_screen_ad\":\"true\",\"can_interval_ad\":\"False\",\"outappkey1\":\"key-1\",\"outappkey2\":\"key-2\","
				+ "\"outappkey1_percentage\":\"0\",\"outappkey2_percentage\":\"100\"}}").commit();
		HttpUtils.loadConfig();
		assertEquals("stored-unit", HttpUtils.MY_AD_UNIT_ID);
		assertEquals("stored-key", HttpUtils.INMOBI_APP_KEY);
		assertEquals("chartboost-app-id", HttpUtils.CHARTBOOST_ID);
		// The stored flags are "true" and "False", and both CB_ENABLE and NOTI_ENABLE are expected
		// to be false.
		assertFalse("only a leading T switches ads on", HttpUtils.CB_ENABLE);
		assertFalse(HttpUtils.NOTI_ENABLE);
		assertEquals("key-1", com.ose.a.m.getInstance(activity).getKey());
	}

	@Test
	public void refreshStoresOnlyJsonAndTheNextLoadUsesIt() throws Exception {
		// This is a one-element array so the handler lambda can see a body that the test swaps
		// later.
		final String[] body = { "{\"strings\":{\"admob_banner_key\":\"served-unit\"}}" };
		// The port is fixed, so create throws if 18080 is already taken; refreshCofnig must fetch
		// from this server for the first check to pass.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 18080), 0);
		server.createContext("/config", exchange -> {
			byte[] bytes = body[0].getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		try {
			HttpUtils.refreshCofnig(activity);
			assertEquals(body[0], prefs.getString("config", null));
			String stored = body[0];
			// A body that is not JSON must leave the earlier stored config unchanged.
			body[0] = "<html>not a config</html>";
			HttpUtils.refreshCofnig(activity);
			assertEquals(stored, prefs.getString("config", null));
		} finally {
			server.stop(0);
		}
		// Runs after the server has stopped, so the value can come only from what was stored.
		HttpUtils.loadConfig();
		assertEquals("served-unit", HttpUtils.MY_AD_UNIT_ID);
	}

	@Test
	public void inMobiInterstitialShowsOnceLoadedAndNotWithoutAKey() {
		// The switch is set before loadConfig, and reset turns it off for the next test.
		HttpUtils.IN_MOBI_SWITCH = true;
		HttpUtils.loadConfig();
		// Runs the work that loadConfig delays before the showing state is checked.
		TestSupport.settle();
		assertTrue(HttpUtils.interstitial.isShowing());

		// An empty key is expected to leave no interstitial showing.
		prefs.edit().putString("config", "{\"strings\":{\"mobile1key\":\"\"}}").commit();
		HttpUtils.loadConfig();
		TestSupport.settle();
		assertFalse(HttpUtils.interstitial.isShowing());
	}

	@Test
	public void chartboostShowsAtLeaderboardOnlyWhenSwitchedOnAndEnabled() {
		HttpUtils.loadConfig();
		TestSupport.settle();
		// CB_SWITCH is false after reset, so nothing shows even though CB_ENABLE defaults to true.
		assertNull(Chartboost.getShowing());

		HttpUtils.CB_SWITCH = true;
		HttpUtils.loadConfig();
		TestSupport.settle();
		assertEquals("Leaderboard", Chartboost.getShowing());
	}
}
