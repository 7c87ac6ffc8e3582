/*
 * Stand-in for the Tapjoy ad SDK, which is an ad service and is not rebuilt here: it carries only
 * the members this app calls or implements, so that the app runs without it.
 */
package com.tapjoy;

import android.util.Log;

public class TapjoyLog {
	/**
	 * Always logs, whereas the SDK's logger writes only after logging is enabled.
	 */
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
