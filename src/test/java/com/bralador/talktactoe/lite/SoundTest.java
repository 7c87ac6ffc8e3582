/*
 * Checks sound at both ends. Moves in a one-player game start or stop sound services depending on
 * the stored sound setting, and MyService1 run on its own plays a MediaPlayer and ends it on
 * destroy. The game is set up and tapped through GameTest's helpers.
 */
package com.bralador.talktactoe.lite;

import static com.bralador.talktactoe.lite.Screens.click;
import static com.bralador.talktactoe.lite.Screens.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

	private static String service(Intent intent) {
		// A missing intent becomes null, so the assertion reports a mismatch instead of throwing.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void eachMoveStartsItsCharacterSoundWhileSoundIsOn() {
		GameActivity game = GameTest.onePlayerGame(R.id.imageView6);
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		app.clearStartedServices();
		GameTest.tap(game, R.id.b7);
		// One tap starts the player's sound and then the computer's reply, in that order.
		assertEquals(MyService1.class.getName(), service(app.getNextStartedService()));
		assertEquals(MyServicecomputer.class.getName(), service(app.getNextStartedService()));

		// Turning sound off here is kept in preferences, so the game built next reads it.
		click(launch(), R.id.stngbtn, Settings.class).findViewById(R.id.imageView4).performClick();
		game = GameTest.onePlayerGame(R.id.imageView6);
		app.clearStartedServices();
		GameTest.tap(game, R.id.b7);
		assertEquals(MyService1.class.getName(), service(app.getNextStoppedService()));
		assertNull(app.getNextStartedService());
	}

	@Test
	public void aStartedServicePlaysItsSoundAndStoppingReleasesThePlayer() {
		final MediaPlayer[] created = new MediaPlayer[1];
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
		// Registers the raw sound's URI with a 100 ms duration and no preparation delay, so the
		// shadow player can prepare and start it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.sound1),
				new ShadowMediaPlayer.MediaInfo(100, 0));

		ServiceController<MyService1> service = Robolectric.buildService(MyService1.class).create().startCommand(0, 1);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(created[0]).getState());
		service.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(created[0]).getState());
	}
}
