/*
 * Stand-in for Google Play services (not to be had here): the achievements a load gave.
 */
package com.google.android.gms.games.achievement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class AchievementBuffer implements Iterable<Achievement> {
	private final List<Achievement> achievements;

	AchievementBuffer(Collection<Achievement> achievements) {
		this.achievements = new ArrayList<>(achievements);
	}

	@Override
	public Iterator<Achievement> iterator() {
		return achievements.iterator();
	}

	public void close() {
		achievements.clear();
	}
}
