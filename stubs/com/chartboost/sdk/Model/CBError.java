/*
 * Stand-in for the Chartboost SDK (not to be had here): its error kinds.
 */
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError {
		INTERNAL
	}

	public enum CBClickError {
	}
}
