/*
 * Wraps the Facebook SDK for sign-in and Graph requests, and keeps the access token in preferences
 * so it outlives any one connector. The constructor restores a saved token, and login() stores a
 * new one and reports through SessionEvents. The two request methods block, and they pass their
 * JSON through parse(), which turns an error object into a thrown FacebookError.
 */
package com.bralador.talktactoe.lite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs in to Facebook, reads the signed-in user's profile and posts to the user's wall. The
 * session is kept in the app's SharedPreferences, so a connector made later by any screen sees the
 * same signed-in user.
 */
public class FacebookConnector {
	/**
	 * Preference file and key that the constructor reads and login() writes, shared by every
	 * connector.
	 */
	private static final String SESSION = "facebook-session";
	private static final String ACCESS_TOKEN = "access_token";

	/** The signed-in user's user name and full name, as the last getName() fetched them. */
	public static String fbUserName;
	public static String FullName;

	private final Facebook facebook;
	private final Activity activity;
	private final Context context;
	private final String[] permissions;

	public FacebookConnector(String appId, Activity activity, Context context, String[] permissions) {
		this.facebook = new Facebook(appId);
		this.activity = activity;
		this.context = context;
		this.permissions = permissions;
		// With nothing saved, getString gives null, which is the signed-out case; reading the
		// token here is how a later connector sees an earlier sign-in.
		facebook.setAccessToken(context.getSharedPreferences(SESSION, Context.MODE_PRIVATE)
				.getString(ACCESS_TOKEN, null));
	}

	public Facebook getFacebook() {
		return facebook;
	}

	/**
	 * Signs in, keeps the session and tells SessionEvents' AuthListeners how it went.
	 */
	public void login() {
		facebook.authorize(activity, permissions, new Facebook.DialogListener() {
			public void onComplete(Bundle values) {
				// commit() writes synchronously, so a connector built right after success already
				// reads this token.
				context.getSharedPreferences(SESSION, Context.MODE_PRIVATE).edit()
						.putString(ACCESS_TOKEN, values.getString(ACCESS_TOKEN)).commit();
				SessionEvents.onLoginSuccess();
			}

			public void onFacebookError(FacebookError error) {
				SessionEvents.onLoginError(error.getMessage());
			}

			public void onCancel() {
				// Cancelling is reported as a failure, so listeners only ever see succeed or fail.
				SessionEvents.onLoginError("Action Canceled");
			}
		});
	}

	/** Fetches the signed-in user's profile into fbUserName and FullName; runs off the UI thread. */
	public void getName() throws JSONException {
		JSONObject me = parse(facebook.request("me"));
		// Without username, getString throws before either field changes; if only name is missing,
		// fbUserName updates while FullName keeps its old value.
		fbUserName = me.getString("username");
		FullName = me.getString("name");
	}

	/** Posts the message to the user's wall; runs off the UI thread and throws when it fails. */
	public void postMessageOnWall(String msg) throws JSONException {
		Bundle parameters = new Bundle();
		parameters.putString("message", msg);
		// The response body is parsed only to raise its error, and the parsed object is dropped.
		parse(facebook.request("me/feed", parameters, "POST"));
	}

	private static JSONObject parse(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		if (json.has("error")) {
			// FacebookError is unchecked, as the JSONException-only throws clause requires, so it
			// passes by callers that catch JSONException alone.
			throw new FacebookError(json.getJSONObject("error").getString("message"));
		}
		return json;
	}
}
