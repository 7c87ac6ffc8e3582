/*
 * Robolectric tests that reach the settings screen through the launcher's settings button and
 * check that each sound or level pick writes an int to shared preferences and swaps which images
 * are visible. Each open() launches a fresh Settings, so a later open() reads whatever the earlier
 * steps stored.
 */
package com.bralador.talktactoe.lite;

import static com.bralador.talktactoe.lite.Screens.click;
import static com.bralador.talktactoe.lite.Screens.launch;
import static com.bralador.talktactoe.lite.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static Settings open() {
		return click(launch(), R.id.stngbtn, Settings.class);
	}

	private static int stored(Activity activity, String file, String key) {
		// Mode 0 is Context.MODE_PRIVATE, and the -1 default tells a missing key apart from a
		// stored 0, which is the sound-on value.
		return activity.getSharedPreferences(file, 0).getInt(key, -1);
	}

	@Test
	public void soundOffAndOnAreStoredAndShown() {
		Settings settings = open();
		assertTrue(shown(settings, R.id.back_2p));
		assertTrue(shown(settings, R.id.imageView4));

		settings.findViewById(R.id.imageView4).performClick();
		assertEquals(2, stored(settings, "Tics", "values"));
		assertTrue(shown(settings, R.id.imageView3));
		assertFalse(shown(settings, R.id.imageView4));
		assertTrue(shown(settings, R.id.imageView2));
		assertFalse(shown(settings, R.id.back_2p));
		assertTrue("a Settings opened later shows sound off", shown(open(), R.id.imageView3));

		settings.findViewById(R.id.imageView2).performClick();
		assertEquals(0, stored(settings, "Tics", "values"));
		assertEquals("sound on leaves the phone's ringer on", AudioManager.RINGER_MODE_NORMAL,
				((AudioManager) settings.getSystemService(Context.AUDIO_SERVICE)).getRingerMode());
		assertTrue(shown(settings, R.id.back_2p));
		assertFalse(shown(settings, R.id.imageView3));
	}

	@Test
	public void eachLevelIsStoredAndShownSelectedAfterwards() {
		// Each row holds the unselected image, its selected twin and the stored level. For
		// example, clicking imageView8 must store 2; a later screen then shows imageView7 and
		// hides imageView8, while the other rows show their first image and hide their second.
		int[][] levels = { { R.id.imageView6, R.id.imageView5, 1 }, { R.id.imageView8, R.id.imageView7, 2 },
				{ R.id.imageView10, R.id.imageView9, 3 } };
		for (int[] level : levels) {
			Settings settings = open();
			settings.findViewById(level[0]).performClick();
			assertEquals(level[2], stored(settings, "Ticl", "valuel"));

			Settings later = open();
			for (int[] other : levels) {
				// The == compares rows by identity, which works because other and level come from
				// the same array.
				assertEquals(other == level, shown(later, other[1]));
				assertEquals(other != level, shown(later, other[0]));
			}
		}
	}

	@Test
	public void okOpensPlayerAndBackOpensPlay() {
		click(open(), R.id.ok, Player.class);
		click(open(), R.id.setback, Play.class);
	}
}
