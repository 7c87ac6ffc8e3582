/*
 * Checks that the menu buttons on Play and Player start the expected screens, and that a
 * full-screen ad request reports having no ad.
 */
package com.bralador.talktactoe.lite;

import static com.bralador.talktactoe.lite.Screens.click;
import static com.bralador.talktactoe.lite.Screens.launch;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void menusOpenTheirScreens() {
		click(launch(), R.id.play_id, Player.class);
		HowToPlay howToPlay = click(launch(), R.id.howtoply, HowToPlay.class);
		click(howToPlay, R.id.htplyback, Play.class);
		click(launch(), R.id.stngbtn, Settings.class);

		// Player has its own how-to-play and settings buttons, with ids distinct from Play's.
		click(click(launch(), R.id.play_id, Player.class), R.id.howtoply_id, HowToPlay.class);
		click(click(launch(), R.id.play_id, Player.class), R.id.stngbtn_id, Settings.class);
	}

	@Test
	public void aFullScreenAdRequestIsAnsweredWithNoAd() {
		Play play = launch();
		click(play, R.id.stngbtn, Settings.class);
		// Opening Settings leaves this message in Play's displayText.
		assertEquals("No Full Screen Ad to display.", play.displayText);
	}
}
