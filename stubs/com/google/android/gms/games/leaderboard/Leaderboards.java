/*
 * Stand-in for Google Play services (not to be had here): the game's leaderboards, named by a run or test
 * with add, each keeping the player's best score.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

	public static class SubmitScoreResult extends Status {
		SubmitScoreResult(Status status) {
			super(status.getStatusCode(), status.getStatusMessage());
		}
	}

	private final Map<String, Long> bestScores = new HashMap<>();

	public void add(String leaderboardId) {
		bestScores.put(leaderboardId, null);
	}

	public Long getBestScore(String leaderboardId) {
		return bestScores.get(leaderboardId);
	}

	public PendingResult<SubmitScoreResult> submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score) {
		if (!bestScores.containsKey(leaderboardId)) {
			return new PendingResult<>(new SubmitScoreResult(new Status(CommonStatusCodes.ERROR, "no leaderboard " + leaderboardId)));
		}
		Long best = bestScores.get(leaderboardId);
		// Only a higher score replaces the best here, whatever the leaderboard, whereas Play Games
		// leaderboards can be set to rank smaller scores as better.
		if (best == null || score > best) {
			bestScores.put(leaderboardId, score);
		}
		return new PendingResult<>(new SubmitScoreResult(new Status(CommonStatusCodes.SUCCESS, null)));
	}

	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
	}
}
