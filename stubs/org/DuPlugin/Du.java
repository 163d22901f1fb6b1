/*
 * Stand-in for the config cipher, which is not to be had here. It decodes nothing: the text is
 * returned unchanged, so the configs of this build are plain JSON.
 */
package org.DuPlugin;

public class Du {
	public static String decrypt(String text) {
		return text;
	}
}
