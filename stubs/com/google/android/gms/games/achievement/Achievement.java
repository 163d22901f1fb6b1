/*
 * Stand-in for Google Play services (not to be had here): one of the game's achievements and the
 * player's progress in it.
 */
package com.google.android.gms.games.achievement;

public class Achievement {
	public static final int TYPE_STANDARD = 0;
	public static final int TYPE_INCREMENTAL = 1;
	public static final int STATE_UNLOCKED = 0;
	public static final int STATE_REVEALED = 1;
	public static final int STATE_HIDDEN = 2;

	private final String id;
	private final String name;
	private final String description;
	private final int type;
	private final int totalSteps;
	int currentSteps = 0;
	int state = STATE_REVEALED;
	long lastUpdatedTimestamp = 0;

	/**
	 * A standard achievement has no steps: give it 0.
	 */
	public Achievement(String id, String name, String description, int type, int totalSteps) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.type = type;
		this.totalSteps = totalSteps;
	}

	public String getAchievementId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public int getType() {
		return type;
	}

	public int getTotalSteps() {
		return totalSteps;
	}

	public int getCurrentSteps() {
		return currentSteps;
	}

	public int getState() {
		return state;
	}

	public String getRevealedImageUrl() {
		return null;
	}

	public String getUnlockedImageUrl() {
		return null;
	}

	public long getLastUpdatedTimestamp() {
		return lastUpdatedTimestamp;
	}
}
