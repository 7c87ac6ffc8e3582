/*
 * Stand-in for the Facebook SDK. Facebook is a sign-in service and is not rebuilt here: this class
 * has no network. Signing in shows a small dialog that asks for a user name in place of Facebook's
 * login page; the sessions it grants and the wall posts made with them live in memory for the life
 * of the process, and the Graph requests this app makes are answered from them.
 */
package com.facebook.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Facebook {

	/** The user name of each session granted, by its access token. */
	private static final Map<String, String> SESSIONS = new ConcurrentHashMap<String, String>();

	/** Every wall post made, as "user name: message". */
	public static final List<String> WALL_POSTS = Collections.synchronizedList(new ArrayList<String>());

	private String accessToken;

	/**
	 * The app id is ignored here, whereas the SDK rejects a null one with
	 * IllegalArgumentException.
	 */
	public Facebook(String appId) {
	}

	public boolean isSessionValid() {
		// Only tokens granted by authorize in this process are valid here, and none expire; the
		// SDK accepts any non-null token not past its expiry time.
		return accessToken != null && SESSIONS.containsKey(accessToken);
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	/**
	 * Log in with a name grants a session for that user and gives its "access_token" to
	 * onComplete. An empty name fails through onFacebookError, and Cancel through onCancel.
	 */
	public void authorize(Activity activity, String[] permissions, final DialogListener listener) {
		final EditText name = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle("Facebook").setMessage("Your name")
				.setView(name).setCancelable(false)
				.setPositiveButton("Log in", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						String user = name.getText().toString().trim();
						if (user.length() == 0) {
							listener.onFacebookError(new FacebookError("No user name given"));
							return;
						}
						accessToken = UUID.randomUUID().toString();
						SESSIONS.put(accessToken, user);
						Bundle values = new Bundle();
						values.putString("access_token", accessToken);
						listener.onComplete(values);
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						listener.onCancel();
					}
				}).show();
	}

	public String request(String graphPath) throws JSONException {
		return request(graphPath, new Bundle(), "GET");
	}

	/**
	 * Answers "me" with the user's profile and a POST to "me/feed" by keeping the message; the
	 * answer is JSON as the Graph API gives it, an "error" object when there is no session.
	 */
	public String request(String graphPath, Bundle parameters, String httpMethod) throws JSONException {
		JSONObject response = new JSONObject();
		String user = accessToken == null ? null : SESSIONS.get(accessToken);
		if (user == null) {
			response.put("error", new JSONObject().put("message", "An active access token must be used"));
		} else if (graphPath.equals("me")) {
			response.put("name", user).put("username", user);
		} else if (graphPath.equals("me/feed") && httpMethod.equals("POST")) {
			WALL_POSTS.add(user + ": " + parameters.getString("message"));
			response.put("id", String.valueOf(WALL_POSTS.size()));
		} else {
			response.put("error", new JSONObject().put("message", "Unknown path " + graphPath));
		}
		return response.toString();
	}

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError error);

		void onCancel();
	}
}
