/*
 * Robolectric tests for the setup screens behind the play button. One player goes through
 * ViewPagerStyleActivity and two players through ViewPagerStyle1Activity and then
 * ViewPagerStyle2Activity, each ending in a game screen. They check that the chosen character and
 * name reach the game, and that a long name, a repeated pick or a locked choice is met with a
 * dialog or toast. The helpers are package-private, not private.
 */
package com.bralador.talktactoe.lite;

import static com.bralador.talktactoe.lite.Screens.click;
import static com.bralador.talktactoe.lite.Screens.dialog;
import static com.bralador.talktactoe.lite.Screens.image;
import static com.bralador.talktactoe.lite.Screens.launch;
import static com.bralador.talktactoe.lite.Screens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {

	static ViewPagerStyleActivity onePlayer() {
		return click(click(launch(), R.id.play_id, Player.class), R.id.imageView1, ViewPagerStyleActivity.class);
	}

	static ViewPagerStyle1Activity playerOne() {
		return click(click(launch(), R.id.play_id, Player.class), R.id.imageView2, ViewPagerStyle1Activity.class);
	}

	/**
	 * setText notifies the field's TextWatchers as typing would, so any check on the name runs
	 * without key events.
	 */
	static void name(Activity setup, int id, String name) {
		((EditText) setup.findViewById(id)).setText(name);
	}

	@Test
	public void onePlayerPicksACharacterAndName() {
		ViewPagerStyleActivity setup = onePlayer();
		name(setup, R.id.playername, "Bob");
		GameActivity game = click(setup, R.id.imageView11, GameActivity.class);
		// imageView11 gives girl1 and cross gives x, and each pick starts GameActivity with the
		// name typed.
		assertEquals(R.drawable.girl1, image(game, R.id.imageView112));
		assertEquals("Bob", ((TextView) game.findViewById(R.id.playernm)).getText().toString());

		setup = onePlayer();
		name(setup, R.id.playername, "Cy");
		game = click(setup, R.id.cross, GameActivity.class);
		assertEquals(R.drawable.x, image(game, R.id.imageView112));
		assertEquals("Cy", ((TextView) game.findViewById(R.id.playernm)).getText().toString());
	}

	@Test
	public void theTenthCharacterOfANameShowsTheWarning() {
		ViewPagerStyleActivity setup = onePlayer();
		// Alexandria has exactly ten letters, so the warning already appears at ten.
		name(setup, R.id.playername, "Alexandria");
		assertEquals("Name should not be more than 10 characters",
				shadowOf(dialog()).getMessage().toString());
	}

	@Test
	public void twoPlayersPickDifferentCharacters() {
		ViewPagerStyle2Activity playerTwo = click(playerOne(), R.id.imageView11, ViewPagerStyle2Activity.class);
		playerTwo.findViewById(R.id.imageView11).performClick();
		assertEquals("This image is already selected", ShadowToast.getTextOfLatestToast());
		// Null here means the refused pick started nothing; the earlier start that reached player
		// two was queued on player one's screen, not this one.
		assertNull(shadowOf(playerTwo).getNextStartedActivity());

		GameActivity2p game = click(playerTwo, R.id.imageView22, GameActivity2p.class);
		// Player one's girl1 from imageView11 carries over, while imageView22 gives player two
		// kidiconbutton.
		assertEquals(R.drawable.girl1, image(game, R.id.imageView112));
		assertEquals(R.drawable.kidiconbutton, image(game, R.id.imageView113));
	}

	@Test
	public void crossAfterCrossIsRefused() {
		ViewPagerStyle2Activity playerTwo = click(playerOne(), R.id.cross, ViewPagerStyle2Activity.class);
		playerTwo.findViewById(R.id.cross).performClick();
		assertEquals("This image is already selected", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(playerTwo).getNextStartedActivity());
		GameActivity2p game = click(playerTwo, R.id.zero, GameActivity2p.class);
		assertEquals(R.drawable.x, image(game, R.id.imageView112));
		assertEquals(R.drawable.o, image(game, R.id.imageView113));
	}

	@Test
	public void lockedChoicesOfferTheFullVersion() {
		for (int locked : new int[] { R.id.imageView33, R.id.plycam }) {
			ViewPagerStyleActivity setup = onePlayer();
			// Each pass opens a fresh setup, so the started intent checked belongs to this click
			// alone.
			setup.findViewById(locked).performClick();
			AlertDialog offer = dialog();
			assertEquals("Download full version to unlock all the great features",
					shadowOf(offer).getMessage().toString());
			// The positive button takes the download offer, and its intent opens a page on
			// play.google.com.
			press(offer, AlertDialog.BUTTON_POSITIVE);
			Intent store = shadowOf(setup).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("play.google.com", store.getData().getHost());
		}
	}

	@Test
	public void theBubblesFollowThePage() {
		ViewPagerStyleActivity setup = onePlayer();
		((ViewPager) setup.findViewById(R.id.viewPager)).setCurrentItem(1);
		// Page index 1 shows babbules2 and index 2 shows babbules3, so the bubble's number is the
		// page index plus one.
		assertEquals(R.drawable.babbules2, image(setup, R.id.imageView4));

		ViewPagerStyle2Activity playerTwo = click(playerOne(), R.id.cross, ViewPagerStyle2Activity.class);
		((ViewPager) playerTwo.findViewById(R.id.viewPager)).setCurrentItem(2);
		assertEquals(R.drawable.babbules3, image(playerTwo, R.id.imageView4));
	}
}
