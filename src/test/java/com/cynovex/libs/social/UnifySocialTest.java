/*
 * Robolectric tests of UnifySocial and UnifyGameCenter over Google sign-in: login and logout, the
 * sign-in screen, sharing, friend pages, achievements and leaderboards. One proxy listener records
 * every callback of both. idle runs the main-looper tasks through which delayed results arrive, so
 * an assertion before idle sees what is reported at once and one after it sees the rest. signIn
 * puts a player and friends in place and clears the record, so each test sees only its own calls.
 */
package com.cynovex.libs.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cynovex.libs.activity.BaseCosActivity;
import com.cynovex.libs.gamecenter.OnGameCenterListener;
import com.cynovex.libs.gamecenter.UnifyGameCenter;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import world.lt.ZombieTouch.R;
import world.lt.ZombieTouch.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class UnifySocialTest {
	private static final Person PLAYER = new Person("p1", "Player One", "http://img/p1", 0, "2000-01-01");

	/**
	 * Parallel lists holding each callback's name and the JSONObject it was given, in arrival
	 * order.
	 */
	private final List<String> calls = new ArrayList<>();
	private final List<JSONObject> results = new ArrayList<>();
	private BaseCosActivity activity;
	private UnifySocial social;
	private UnifyGameCenter gameCenter;

	@Before
	public void setUp() {
		TestSupport.reset();
		// Signs out first, so each test starts with no player, as the sign-in screen test needs.
		Plus.PeopleApi.signOut();
		social = UnifySocial.getInstance();
		gameCenter = UnifyGameCenter.getInstance();
		social.init(RuntimeEnvironment.getApplication());
		gameCenter.init(RuntimeEnvironment.getApplication());
		// One proxy serves both listener interfaces and casts the first argument to JSONObject, so
		// every callback on both must pass one.
		Object recorder = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { OnSocialListener.class, OnGameCenterListener.class }, (proxy, method, args) -> {
					calls.add(method.getName());
					results.add((JSONObject) args[0]);
					return null;
				});
		social.setOnSocialListener((OnSocialListener) recorder);
		gameCenter.setOnGameCenterListener((OnGameCenterListener) recorder);
		activity = Robolectric.buildActivity(BaseCosActivity.class).setup().get();
	}

	private static JSONObject json(String text) throws Exception {
		return new JSONObject(text);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The people passed here come back from loadFriendsAsyn as the player's friends; the login's
	 * own callbacks are then cleared.
	 */
	private void signIn(Person... people) throws Exception {
		Plus.PeopleApi.signIn(PLAYER, people);
		social.login(activity, json("{type:'google+'}"));
		idle();
		calls.clear();
		results.clear();
	}

	private String last() {
		return calls.get(calls.size() - 1);
	}

	private JSONObject lastResult() {
		return results.get(results.size() - 1);
	}

	@Test
	public void loginReportsThePlayerAndLogoutSignsOut() throws Exception {
		Plus.PeopleApi.signIn(PLAYER);
		JSONObject login = json("{type:'Google+'}");
		social.login(activity, login);
		// A second login before the first has finished fails at once, before idle; the first login
		// then succeeds.
		social.login(activity, json("{type:'google+'}"));
		assertEquals("onLoginFaild", last());
		assertEquals("another login request is processing", lastResult().getString("errMsg"));
		idle();
		assertEquals("onLoginSuccess", last());
		// Success hands back the caller's own login object, with a "user" holding id, displayName
		// and image.
		assertTrue(login == lastResult());
		JSONObject user = login.getJSONObject("user");
		assertEquals("p1", user.getString("id"));
		assertEquals("Player One", user.getString("displayName"));
		assertEquals("http://img/p1", user.getString("image"));

		// An unknown type such as facebook produces no callback at all, so the count stays 2; a
		// Google login then works again.
		social.login(activity, json("{type:'facebook'}"));
		idle();
		assertEquals(2, calls.size());
		social.login(activity, json("{type:'google+'}"));
		idle();
		assertEquals(3, calls.size());
		assertEquals("onLoginSuccess", last());

		// logout reports at once, without idle, and clears the player.
		social.logout(activity, json("{}"));
		assertEquals("onLogoutSuccess", last());
		assertNull(Plus.PeopleApi.getPlayer());
	}

	@Test
	public void loginWithoutAPlayerGoesThroughTheSignInScreen() throws Exception {
		// With no player signed in, login opens the ACTION_SIGN_IN screen instead of succeeding.
		social.login(activity, json("{type:'google+'}"));
		idle();
		Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(GoogleApiClient.ACTION_SIGN_IN, signIn.getAction());
		// A cancelled sign-in shows the signin_failure dialog and gives exactly one onLoginFaild.
		shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
		assertEquals(activity.getString(R.string.signin_failure), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(List.of("onLoginFaild"), calls);

		social.login(activity, json("{type:'google+'}"));
		idle();
		signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Signing the player in before the screen answers RESULT_OK lets the login complete after
		// idle.
		Plus.PeopleApi.signIn(PLAYER);
		shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
		idle();
		assertEquals("onLoginSuccess", last());
	}

	@Test
	public void shareStartsTheShareScreenAndReportsItsResult() throws Exception {
		// Sharing without a connection fails at once, with this message.
		social.share(activity, json("{content:'hello'}"));
		assertEquals("onShareFaild", last());
		assertEquals("mGoogleApiClient is disconnected,can not share", lastResult().getString("errMsg"));

		signIn();
		// A url alone is a params error; content is required, while url is not, as the
		// content-only share below shows.
		social.share(activity, json("{url:'http://game'}"));
		assertEquals("params error", lastResult().getString("errMsg"));
		social.share(activity, json("{content:'hello', url:'http://game'}"));
		Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("hello", share.getStringExtra(Intent.EXTRA_TEXT));
		// The share result comes straight from the screen's answer, with no idle: RESULT_OK gives
		// success and RESULT_CANCELED gives failure.
		shadowOf(activity).receiveResult(share, Activity.RESULT_OK, null);
		assertEquals("onShareSuccess", last());
		social.share(activity, json("{content:'again'}"));
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertEquals("onShareFaild", last());
	}

	@Test
	public void loadFriendsGivesAPageAndTheNextPageToken() throws Exception {
		social.loadFriendsAsyn(activity, json("{}"));
		assertEquals("onLoadFriendsFiald", last());

		signIn(new Person("f1", "Friend One", "http://img/f1", 1, null), new Person("f2", "Friend Two", null, 0, null),
				new Person("f3", "Friend Three", null, 0, null));
		JSONObject params = json("{}");
		// Results are written into params itself. Three friends give a page of two and
		// nextPageToken "2". Passing the same params again fetches the page from that token, which
		// holds f3, and removes the token because no page follows.
		social.loadFriendsAsyn(activity, params);
		idle();
		assertEquals("onLoadFriendsSuccess", last());
		JSONArray friends = params.getJSONArray("friends");
		assertEquals(2, friends.length());
		assertEquals("http://img/f1", friends.getJSONObject(0).getString("image"));
		// A friend with no image gets no "image" key rather than a null one.
		assertFalse(friends.getJSONObject(1).has("image"));
		assertEquals("2", params.getString("nextPageToken"));
		social.loadFriendsAsyn(activity, params);
		idle();
		assertEquals("f3", params.getJSONArray("friends").getJSONObject(0).getString("id"));
		assertFalse(params.has("nextPageToken"));
	}

	@Test
	public void achievementsReportTheStateThatUnlockAndIncrementMade() throws Exception {
		Games.Achievements.add(new Achievement("first-kill", "First kill", "Kill a zombie", Achievement.TYPE_STANDARD, 0));
		Games.Achievements.add(new Achievement("hundred-kills", "Hundred kills", "Kill 100 zombies", Achievement.TYPE_INCREMENTAL, 100));
		signIn();
		gameCenter.unlockAchievement(activity, json("{id:'first-kill'}"));
		// incrementkAchievement reads googleAchievementId and googleAchievementStep, where
		// unlockAchievement reads id.
		gameCenter.incrementkAchievement(activity, json("{googleAchievementId:'hundred-kills', googleAchievementStep:30}"));
		gameCenter.unlockAchievement(activity, json("{id:'no-such'}"));
		// The callbacks arrive after idle, in call order; the unknown achievement id fails.
		idle();
		assertEquals(List.of("onUnlockAchievementSuccess", "onIncrementkAchievementSuccess", "onUnlockAchievementFiald"), calls);

		JSONObject loaded = json("{}");
		gameCenter.loadAchievement(activity, loaded);
		idle();
		assertEquals("onLoadAchievementSuccess", last());
		// The result is read back from its JSON text, so the check covers what toString produces.
		JSONArray achievements = new JSONObject(loaded.toString()).getJSONArray("achievements");
		assertEquals("unlocked", achievements.getJSONObject(0).get("state"));
		assertEquals("standard", achievements.getJSONObject(0).get("type"));
		// After 30 of 100 steps, the incremental achievement is revealed, not unlocked, with
		// currentStep 30.
		assertEquals("revealed", achievements.getJSONObject(1).get("state"));
		assertEquals(30, achievements.getJSONObject(1).getInt("currentStep"));

		gameCenter.showAchievement(activity, json("{}"));
		assertEquals(Achievements.ACTION_SHOW_ACHIEVEMENTS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void gameCenterInitFailsWithoutASocialImplementation() {
		// After a second reset, with no social init since, game center init returns false.
		TestSupport.reset();
		assertFalse(UnifyGameCenter.getInstance().init(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void leaderboardScoresAreSubmittedOnlyWhenConnectedAndKnown() throws Exception {
		Games.Leaderboards.add("kills");
		gameCenter.submitLeaderboardScore(activity, json("{googleLeaderboardId:'kills', googleLeaderboardScore:120}"));
		assertEquals("onSubmitLeaderboardScoreFaild", last());

		signIn();
		gameCenter.submitLeaderboardScore(activity, json("{googleLeaderboardId:'kills', googleLeaderboardScore:120}"));
		// A board that was not added fails, while the known board succeeds and keeps 120 as its
		// best score.
		gameCenter.submitLeaderboardScore(activity, json("{googleLeaderboardId:'waves', googleLeaderboardScore:7}"));
		idle();
		assertEquals(List.of("onSubmitLeaderboardScoreSuccess", "onSubmitLeaderboardScoreFaild"), calls);
		assertEquals(Long.valueOf(120), Games.Leaderboards.getBestScore("kills"));

		// showLeaderboard opens a screen whose intent carries the board id in
		// EXTRA_LEADERBOARD_ID.
		gameCenter.showLeaderboard(activity, json("{googleLeaderboardId:'kills'}"));
		Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("kills", screen.getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));
	}
}
