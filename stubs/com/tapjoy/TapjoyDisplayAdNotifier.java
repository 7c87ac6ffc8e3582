/*
 * Stand-in for the Tapjoy ad SDK, which is an ad service and is not rebuilt here: it carries only
 * the members this app calls or implements, so that the app runs without it.
 */
package com.tapjoy;

import android.view.View;

public interface TapjoyDisplayAdNotifier {
	void getDisplayAdResponse(View view);

	void getDisplayAdResponseFailed(String error);
}
