/*
 * Stand-in for the Tapjoy ad SDK, which is an ad service and is not rebuilt here: it carries only
 * the members this app calls or implements, so that the app runs without it.
 */
package com.tapjoy;

public interface TapjoySpendPointsNotifier {
	void getSpendPointsResponse(String currencyName, int pointTotal);

	void getSpendPointsResponseFailed(String error);
}
