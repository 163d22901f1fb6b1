/*
 * Stand-in for Google Play services (not to be had here): the result of a call.
 */
package com.google.android.gms.common.api;

public interface Result {
	Status getStatus();
}
