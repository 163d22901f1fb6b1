/*
 * Stand-in for Google Play services (not to be had here): the game's achievements, named by a run or test
 * with add, unlocked and incremented in memory.
 */
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.LinkedHashMap;
import java.util.Map;

public class Achievements {
	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

	public static class UpdateAchievementResult extends Status {
		UpdateAchievementResult(Status status) {
			super(status.getStatusCode(), status.getStatusMessage());
		}
	}

	public static class LoadAchievementsResult implements Result {
		private final Status status;
		private final AchievementBuffer achievements;

		LoadAchievementsResult(Status status, AchievementBuffer achievements) {
			this.status = status;
			this.achievements = achievements;
		}

		@Override
		public Status getStatus() {
			return status;
		}

		public AchievementBuffer getAchievements() {
			return achievements;
		}
	}

	private final Map<String, Achievement> achievements = new LinkedHashMap<>();

	public void add(Achievement achievement) {
		achievements.put(achievement.getAchievementId(), achievement);
	}

	public PendingResult<UpdateAchievementResult> unlockImmediate(GoogleApiClient client, String id) {
		Achievement achievement = achievements.get(id);
		if (achievement == null) {
			return new PendingResult<>(new UpdateAchievementResult(unknown(id)));
		}
		achievement.state = Achievement.STATE_UNLOCKED;
		achievement.lastUpdatedTimestamp = System.currentTimeMillis();
		return new PendingResult<>(new UpdateAchievementResult(new Status(CommonStatusCodes.SUCCESS, null)));
	}

	/**
	 * Adds steps to an incremental achievement and unlocks it at its total.
	 */
	public PendingResult<UpdateAchievementResult> incrementImmediate(GoogleApiClient client, String id, int numSteps) {
		Achievement achievement = achievements.get(id);
		// A standard achievement gets the same generic ERROR and "no such achievement" message as
		// an unknown id in this stub, whereas Play Games reports a distinct not-incremental
		// status.
		if (achievement == null || achievement.getType() != Achievement.TYPE_INCREMENTAL) {
			return new PendingResult<>(new UpdateAchievementResult(unknown(id)));
		}
		achievement.currentSteps = Math.min(achievement.getTotalSteps(), achievement.currentSteps + numSteps);
		if (achievement.currentSteps == achievement.getTotalSteps()) {
			achievement.state = Achievement.STATE_UNLOCKED;
		}
		achievement.lastUpdatedTimestamp = System.currentTimeMillis();
		return new PendingResult<>(new UpdateAchievementResult(new Status(CommonStatusCodes.SUCCESS, null)));
	}

	/**
	 * forceReload is ignored here, so the buffer always mirrors the in-memory map, whereas Play
	 * Games fetches fresh data from its servers when it is true.
	 */
	public PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload) {
		return new PendingResult<>(new LoadAchievementsResult(new Status(CommonStatusCodes.SUCCESS, null),
				new AchievementBuffer(achievements.values())));
	}

	public Intent getAchievementsIntent(GoogleApiClient client) {
		return new Intent(ACTION_SHOW_ACHIEVEMENTS);
	}

	private static Status unknown(String id) {
		return new Status(CommonStatusCodes.ERROR, "no such achievement " + id);
	}
}
