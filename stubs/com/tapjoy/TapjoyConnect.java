/*
 * Stand-in for the Tapjoy ad SDK, which is an ad service and is not rebuilt here: it carries only
 * the members this app calls or implements, so that the app runs without it.
 */
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

/**
 * Serves no ads: every full-screen ad request is answered as failed, and showing or refreshing ads
 * does nothing.
 */
public class TapjoyConnect {
	/** The error code given to getFullScreenAdResponseFailed when there is no ad. */
	private static final int NO_AD = -1;

	private static TapjoyConnect instance;

	TapjoyEarnedPointsNotifier earnedPointsNotifier;
	TapjoyViewNotifier viewNotifier;

	public static void requestTapjoyConnect(Context context, String appId, String secretKey,
			Hashtable flags) {
		// Ignores its arguments and contacts no server, and each call replaces the instance,
		// whereas the SDK connects to Tapjoy.
		instance = new TapjoyConnect();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		earnedPointsNotifier = notifier;
	}

	public void setTapjoyViewNotifier(TapjoyViewNotifier notifier) {
		viewNotifier = notifier;
	}

	public void getFullScreenAd(TapjoyFullScreenAdNotifier notifier) {
		notifier.getFullScreenAdResponseFailed(NO_AD);
	}

	public void showFullScreenAd() {
	}

	public void enableDisplayAdAutoRefresh(boolean enable) {
	}

	public void sendShutDownEvent() {
	}
}
