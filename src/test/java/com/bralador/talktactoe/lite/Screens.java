/*
 * Keeps each started activity's Robolectric controller in a map keyed by the activity, so next()
 * can pause the screen being left before starting the one it launched. Every step idles the main
 * looper, so posted work has run before tests check views.
 */
package com.bralador.talktactoe.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Moves through the app's screens as Android does: the screen left is paused before the next one is created. */
final class Screens {
	private static final Map<Activity, ActivityController<?>> controllers = new HashMap<Activity, ActivityController<?>>();

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup() takes the activity through create, start and resume before it is returned.
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		controllers.put(controller.get(), controller);
		idle();
		return controller.get();
	}

	/** The launcher activity, as the app starts. */
	static Play launch() {
		// Uses the package's launch intent, so the screen started is whichever one the manifest
		// marks as launcher, cast as Play.
		return start(Play.class, RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
	}

	/** Clicks the view and opens the screen it starts, which must be the one expected. */
	static <T extends Activity> T click(Activity from, int id, Class<T> expected) {
		from.findViewById(id).performClick();
		return next(from, expected);
	}

	static <T extends Activity> T next(Activity from, Class<T> expected) {
		idle();
		// Takes the intent the screen queued with startActivity; a second call would return the
		// next one queued.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// Pausing before creating the next screen means names saved in onPause are already written
		// when that screen reads them; from must have come from start(), or there is no controller
		// to pause.
		controllers.get(from).pause();
		return start(expected, intent);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper past the game screens' one-second delay. */
	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Waits for work that a screen hands to a thread of its own, running what it posts back. */
	static void await(Callable<Boolean> condition) throws Exception {
		// Up to 500 rounds, 10 ms apart, idling each time so the callbacks a worker thread posts
		// get run.
		for (int i = 0; i < 500 && !condition.call(); i++) {
			idle();
			Thread.sleep(10);
		}
		// A final check turns a timeout into a failed assertion.
		assertEquals(true, condition.call());
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	static EditText editText(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			// Searches depth-first in child order, returning the first EditText found, or null
			// when there is none.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText found = editText(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static boolean shown(Activity activity, int id) {
		// Both INVISIBLE and GONE count as not shown.
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** The drawable resource an ImageView shows. */
	static int image(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private Screens() {
	}
}
