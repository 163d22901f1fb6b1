/*
 * Stand-in for Google Play services (not to be had here): the Games API with the game's achievements and
 * leaderboards.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.plus.Plus;

public class Games {
	public static final Api API = new Api("Games.API");
	public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
	public static final Achievements Achievements = new Achievements();
	public static final Leaderboards Leaderboards = new Leaderboards();

	/**
	 * Signs the player out and disconnects the client.
	 */
	public static PendingResult<Status> signOut(GoogleApiClient client) {
		Plus.PeopleApi.signOut();
		client.disconnect();
		return new PendingResult<>(new Status(CommonStatusCodes.SUCCESS, null));
	}
}
