/*
 * Stand-in for the InMobi SDK (not to be had here): why an interstitial failed.
 */
package com.inmobi.monetization;

public enum IMErrorCode {
	INVALID_APP_ID
}
