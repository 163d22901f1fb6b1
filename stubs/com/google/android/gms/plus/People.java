/*
 * Stand-in for Google Play services (not to be had here): the signed-in player and the people visible to
 * them, named by a run or test with signIn, and given a page at a time.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class People {
	public static final int PAGE_SIZE = 2;

	public static class LoadPeopleResult implements Result {
		private final Status status;
		private final PersonBuffer personBuffer;
		private final String nextPageToken;

		LoadPeopleResult(Status status, PersonBuffer personBuffer, String nextPageToken) {
			this.status = status;
			this.personBuffer = personBuffer;
			this.nextPageToken = nextPageToken;
		}

		@Override
		public Status getStatus() {
			return status;
		}

		public PersonBuffer getPersonBuffer() {
			return personBuffer;
		}

		public String getNextPageToken() {
			return nextPageToken;
		}
	}

	private Person player = null;
	private List<Person> visible = new ArrayList<>();

	public void signIn(Person player, Person... visiblePeople) {
		this.player = player;
		visible = Arrays.asList(visiblePeople);
	}

	public void signOut() {
		player = null;
	}

	public Person getPlayer() {
		return player;
	}

	public Person getCurrentPerson(GoogleApiClient client) {
		return client.isConnected() ? player : null;
	}

	/**
	 * The token is the index of the page's first person; an empty one starts at the first page.
	 */
	public PendingResult<LoadPeopleResult> loadVisible(GoogleApiClient client, String pageToken) {
		if (!client.isConnected()) {
			return new PendingResult<>(new LoadPeopleResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "not connected"), null, null));
		}
		int from = (pageToken == null || pageToken.isEmpty()) ? 0 : Integer.parseInt(pageToken);
		int to = Math.min(from + PAGE_SIZE, visible.size());
		String next = to < visible.size() ? String.valueOf(to) : null;
		return new PendingResult<>(new LoadPeopleResult(new Status(CommonStatusCodes.SUCCESS, null),
				new PersonBuffer(visible.subList(from, to)), next));
	}
}
