/*
 * Stand-in for Google Play services (not to be had here): a person's profile.
 */
package com.google.android.gms.plus.model.people;

/**
 * A plain class built from given values, unlike Play services, where Person is an interface.
 */
public class Person {
	public static class Image {
		private final String url;

		Image(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}
	}

	private final String id;
	private final String displayName;
	private final Image image;
	private final int gender;
	private final String birthday;

	public Person(String id, String displayName, String imageUrl, int gender, String birthday) {
		this.id = id;
		this.displayName = displayName;
		this.image = imageUrl == null ? null : new Image(imageUrl);
		this.gender = gender;
		this.birthday = birthday;
	}

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public Image getImage() {
		return image;
	}

	public int getGender() {
		return gender;
	}

	public String getBirthday() {
		return birthday;
	}
}
