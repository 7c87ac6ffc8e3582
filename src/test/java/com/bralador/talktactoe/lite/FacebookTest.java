/*
 * Robolectric tests that sign in through the app's login dialog and share game results, checking
 * FacebookConnector's static fields and the Facebook.WALL_POSTS list. Sign-in and posting run off
 * the main thread, so the tests poll with Screens.await, which also runs what those threads post
 * back.
 */
package com.bralador.talktactoe.lite;

import static com.bralador.talktactoe.lite.Screens.await;
import static com.bralador.talktactoe.lite.Screens.click;
import static com.bralador.talktactoe.lite.Screens.dialog;
import static com.bralador.talktactoe.lite.Screens.editText;
import static com.bralador.talktactoe.lite.Screens.idleFor;
import static com.bralador.talktactoe.lite.Screens.launch;
import static com.bralador.talktactoe.lite.Screens.press;
import static com.bralador.talktactoe.lite.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.facebook.android.Facebook;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

	/**
	 * Runs both before and after every test, since the static user fields and the posted list
	 * outlive a single test.
	 */
	@Before
	@After
	public void nobodySignedIn() {
		FacebookConnector.fbUserName = null;
		FacebookConnector.FullName = null;
		Facebook.WALL_POSTS.clear();
	}

	static void logIn(String name) {
		AlertDialog login = dialog();
		editText(login.getWindow().getDecorView()).setText(name);
		press(login, AlertDialog.BUTTON_POSITIVE);
	}

	static void signInFromTheMainMenu(String name) throws Exception {
		final Play play = launch();
		play.findViewById(R.id.fb).performClick();
		logIn(name);
		// Done once the login button is hidden and the connector holds the typed name.
		await(() -> !shown(play, R.id.fb) && name.equals(FacebookConnector.fbUserName));
	}

	private static void posted(String post) throws Exception {
		await(() -> dialog() != null && "Your message has been posted successfully."
				.equals(String.valueOf(shadowOf(dialog()).getMessage())));
		// The pause gives a second post time to arrive, so the one-element check also rules out a
		// double post.
		Thread.sleep(100);
		assertEquals(Collections.singletonList(post), Facebook.WALL_POSTS);
	}

	@Test
	public void signingInFromTheMainMenuHidesTheLoginAndNamesThePlayer() throws Exception {
		assertTrue(shown(launch(), R.id.fb));
		signInFromTheMainMenu("Ann");
		assertFalse("a new main menu sees the same session", shown(launch(), R.id.fb));

		GameActivity game = click(SetupTest.onePlayer(), R.id.cross, GameActivity.class);
		assertEquals("Ann", ((TextView) game.findViewById(R.id.playernm)).getText().toString());
	}

	@Test
	public void withoutANetworkTheLoginOnlySaysSo() {
		Play play = launch();
		// With no active network, the login button only shows a toast and opens no dialog.
		shadowOf((ConnectivityManager) play.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		play.findViewById(R.id.fb).performClick();
		assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestDialog());
	}

	@Test
	public void cancelOrAnEmptyNameFailsTheSignIn() throws Exception {
		Play play = launch();
		play.findViewById(R.id.fb).performClick();
		press(dialog(), AlertDialog.BUTTON_NEGATIVE);
		play.findViewById(R.id.fb).performClick();
		// A single space counts as an empty name and fails the same way cancel does.
		logIn(" ");
		// Gives the failed sign-in 100 ms on the main looper before the checks.
		idleFor(100);
		assertTrue(shown(play, R.id.fb));
		assertNull(FacebookConnector.fbUserName);
		assertTrue(shown(launch(), R.id.fb));
	}

	@Test
	public void aOnePlayerResultIsShared() throws Exception {
		signInFromTheMainMenu("Ann");
		GameActivity game = GameTest.onePlayerGame(R.id.imageView6);
		GameTest.tap(game, R.id.b7, R.id.b8, R.id.b9);
		idleFor(1000);
		game.findViewById(R.id.share).performClick();
		// The post reads "<account>: <winner> Beat <loser> On Talk Tac Toe"; because the sign-in
		// came before the game, the player is named Ann too.
		posted("Ann: Ann Beat Player2 On Talk Tac Toe");
	}

	@Test
	public void shareTappedTwiceBeforeSigningInPostsOnce() throws Exception {
		GameActivity game = GameTest.onePlayerGame(R.id.imageView6);
		GameTest.tap(game, R.id.b7, R.id.b8, R.id.b9);
		idleFor(1000);
		// Two taps before signing in must still yield a single post once logIn completes.
		GameTest.tap(game, R.id.share, R.id.share);
		logIn("Ann");
		// The game began before any sign-in, so the winner keeps the default name Player1.
		posted("Ann: Player1 Beat Player2 On Talk Tac Toe");
	}

	@Test
	public void aTwoPlayerResultSignsInAndIsShared() throws Exception {
		GameActivity2p game = GameTest.twoPlayerGame("Dee", "Eve");
		// Turns alternate, so Dee takes b1, b2 and b3 and wins.
		GameTest.tap(game, R.id.b1, R.id.b4, R.id.b2, R.id.b5, R.id.b3);
		idleFor(1000);
		game.findViewById(R.id.share).performClick();
		press(dialog(), AlertDialog.BUTTON_NEGATIVE);
		GameTest.tap(game, R.id.share, R.id.share);
		logIn("Fay");
		// The account name Fay heads the post, while the players stay Dee and Eve.
		posted("Fay: Dee Beat Eve On Talk Tac Toe");
	}
}
