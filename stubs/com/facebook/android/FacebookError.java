/*
 * Stand-in for the Facebook SDK's error, part of the Facebook stand-in (see Facebook.java).
 */
package com.facebook.android;

/**
 * Only the message constructor is present; the SDK's class also takes an error type and code.
 */
public class FacebookError extends RuntimeException {

	public FacebookError(String message) {
		super(message);
	}
}
