/*
 * Holds one static list of AuthListeners that FacebookConnector's sign-in callbacks notify; each
 * notification first empties the list.
 */
package com.bralador.talktactoe.lite;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Tells the screens waiting on a Facebook sign-in how it went. Each listener is added just before
 * the sign-in it waits for and hears of that one only.
 */
public class SessionEvents {
	/**
	 * Static, so listeners added from any screen share it.
	 */
	private static final List<AuthListener> authListeners = new LinkedList<AuthListener>();

	public static void addAuthListener(AuthListener listener) {
		authListeners.add(listener);
	}

	public static void removeAuthListener(AuthListener listener) {
		authListeners.remove(listener);
	}

	public static void onLoginSuccess() {
		for (AuthListener listener : takeListeners()) {
			listener.onAuthSucceed();
		}
	}

	public static void onLoginError(String error) {
		for (AuthListener listener : takeListeners()) {
			listener.onAuthFail(error);
		}
	}

	/**
	 * Copying and then clearing means each listener hears exactly one outcome, and one added
	 * inside a callback waits for the next sign-in instead of changing the list mid-loop.
	 */
	private static List<AuthListener> takeListeners() {
		List<AuthListener> listeners = new ArrayList<AuthListener>(authListeners);
		authListeners.clear();
		return listeners;
	}

	public interface AuthListener {
		void onAuthSucceed();

		void onAuthFail(String error);
	}
}
