/*
 * Finds the launcher activity through the package manager, brings it through its lifecycle with
 * Robolectric and prints the visible view tree depth first.
 */
package com.bralador.talktactoe.lite;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app in its host, Robolectric. It starts the launcher activity that the
 * packaged manifest names and prints what its screen shows, each visible view's id and word.
 * Run it with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start and resume and makes the window visible, so the layout is
		// inflated before it is printed.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println(launcher.getSimpleName() + " shows:");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A hidden or gone view skips its whole subtree too.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only app resource ids, whose top byte is 0x7f, are named. For 0x7f0b0042 the shift gives
		// 0x7f, while framework and generated ids are skipped, since getResourceEntryName cannot
		// name them.
		if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
			CharSequence word = view instanceof TextView ? ((TextView) view).getText()
					: view.getContentDescription();
			System.out.println("  " + view.getResources().getResourceEntryName(view.getId())
					+ (word == null ? "" : ": " + word));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
