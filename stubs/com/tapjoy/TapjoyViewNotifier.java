/*
 * Stand-in for the Tapjoy ad SDK, which is an ad service and is not rebuilt here: it carries only
 * the members this app calls or implements, so that the app runs without it.
 */
package com.tapjoy;

public interface TapjoyViewNotifier {
	void viewWillOpen(int viewType);

	void viewWillClose(int viewType);

	void viewDidOpen(int viewType);

	void viewDidClose(int viewType);
}
