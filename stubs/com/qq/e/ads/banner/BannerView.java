/*
 * Stand-in for the GDT (Guangdiantong) ad SDK's banner (not to be had here): a plain view that
 * loads with an app id and a placement id, and takes a banner's height then.
 */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
	public static final int ERROR_NO_ID = 1;

	private final String appId;
	private final String posId;
	private BannerADListener listener = null;

	public BannerView(Activity activity, String appId, String posId) {
		super(activity);
		this.appId = appId;
		this.posId = posId;
	}

	public void setADListener(BannerADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		boolean loaded = appId != null && !appId.isEmpty() && posId != null && !posId.isEmpty();
		if (loaded) {
			setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
		}
		if (listener != null) {
			if (loaded) {
				listener.onADReceiv();
			} else {
				listener.onNoAD(ERROR_NO_ID);
			}
		}
	}

	/**
	 * The stand-in holds nothing to release.
	 */
	public void destroy() {
	}
}
