/*
 * Drives the game screens through Screens and also checks their board logic directly. fill()
 * writes a board string into a screen's cell array, checkBoard is called by reflection and
 * ai.takeTurn plays one computer move. Cell arrays are indexed 1 to 3, with 0 for the player or
 * player one, 1 for the computer or player two, and 2 for empty.
 */
package com.bralador.talktactoe.lite;

import static com.bralador.talktactoe.lite.Screens.click;
import static com.bralador.talktactoe.lite.Screens.idleFor;
import static com.bralador.talktactoe.lite.Screens.image;
import static com.bralador.talktactoe.lite.Screens.launch;
import static com.bralador.talktactoe.lite.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** A one-player game with the first character, on the level whose Settings button is given. */
	static GameActivity onePlayerGame(int level) {
		// The level button is clicked on Settings before the setup screen opens.
		click(launch(), R.id.stngbtn, Settings.class).findViewById(level).performClick();
		return click(SetupTest.onePlayer(), R.id.imageView11, GameActivity.class);
	}

	/** A two-player game: player one has the first character, player two the second. */
	static GameActivity2p twoPlayerGame(String name1, String name2) {
		ViewPagerStyle1Activity playerOne = SetupTest.playerOne();
		((EditText) playerOne.findViewById(R.id.playername1p)).setText(name1);
		// imageView11 on player one's screen and imageView22 on player two's are the views that
		// start the next screen.
		ViewPagerStyle2Activity playerTwo = click(playerOne, R.id.imageView11, ViewPagerStyle2Activity.class);
		((EditText) playerTwo.findViewById(R.id.playername2p)).setText(name2);
		return click(playerTwo, R.id.imageView22, GameActivity2p.class);
	}

	static void tap(Activity game, int... cells) {
		// Cells are tapped in order, so in a two-player game the taps alternate between player one
		// and player two.
		for (int cell : cells) {
			game.findViewById(cell).performClick();
		}
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Fills a board from rows such as "PPC CCP PC.": P the player (one), C the computer (two), . empty. */
	private static void fill(int[][] cells, String board) {
		String[] rows = board.split(" ");
		for (int row = 1; row <= 3; row++) {
			for (int col = 1; col <= 3; col++) {
				// indexOf maps P to 0, C to 1 and . to 2, so in "PPC CCP PCP" cell 1,3 becomes 1;
				// any other character gives -1.
				cells[row][col] = "PC.".indexOf(rows[row - 1].charAt(col - 1));
			}
		}
	}

	private static boolean checkBoard(Activity game) throws Exception {
		// getDeclaredMethod searches only the runtime class itself, so each game screen must
		// declare its own checkBoard; setAccessible lets a private one be called.
		java.lang.reflect.Method check = game.getClass().getDeclaredMethod("checkBoard");
		check.setAccessible(true);
		return (Boolean) check.invoke(game);
	}

	private static GameActivity computer(int level) {
		Intent intent = new Intent().putExtra("score1", 0).putExtra("score2", 0);
		GameActivity game = Screens.start(GameActivity.class, intent);
		// The level is set straight on the field, skipping Settings.
		game.level = level;
		return game;
	}

	/** The cell the computer takes on the given board, as "row,col". */
	private static String move(GameActivity game, String board) {
		fill(game.cells, board);
		game.ai.takeTurn();
		for (int row = 1; row <= 3; row++) {
			for (int col = 1; col <= 3; col++) {
				// Reports the first newly computer-owned cell in row-major order; "none" means the
				// computer took no empty cell.
				if (game.cells[row][col] == 1 && board.split(" ")[row - 1].charAt(col - 1) == '.') {
					return row + "," + col;
				}
			}
		}
		return "none";
	}

	@Test
	public void aOnePlayerGameIsPlayedThrough() {
		GameActivity game = onePlayerGame(R.id.imageView6);
		tap(game, R.id.b7);
		assertEquals(R.drawable.girl1, image(game, R.id.b7));
		assertEquals("the easy computer answers", R.drawable.o, image(game, R.id.b3));
		tap(game, R.id.b8, R.id.b9);
		assertEquals(R.drawable.o, image(game, R.id.b5));
		// b7, b8 and b9 complete the line drawn by the row3 overlay, making the score 1 to 0.
		assertTrue(shown(game, R.id.row3));
		assertEquals(":1", text(game, R.id.p_score1_id));
		assertEquals(":0", text(game, R.id.c_score_id));
		// The result texts appear only after the one-second delay that idleFor runs past.
		assertFalse(shown(game, R.id.text1));

		idleFor(1000);
		for (int id : new int[] { R.id.text1, R.id.win, R.id.playagain, R.id.quit_btn_id, R.id.share }) {
			assertTrue(shown(game, id));
		}
		assertEquals("Player1", text(game, R.id.text1));

		GameActivity again = click(game, R.id.playagain, GameActivity.class);
		assertEquals(":1", text(again, R.id.p_score1_id));
		tap(again, R.id.b3, R.id.b2, R.id.b9, R.id.b4, R.id.b8);
		// The player taps b3, b2, b9, b4 and b8, and with the computer's answers the board fills
		// with no line, so the scores stay 1 to 0.
		assertTrue("a full board with no line is a draw", shown(again, R.id.draw2p));
		assertEquals(":1", text(again, R.id.p_score1_id));
		assertEquals(":0", text(again, R.id.c_score_id));

		// The earlier screen still answers its quit button after another screen has started.
		click(game, R.id.quit_btn_id, Play.class);
		click(again, R.id.gameback, ViewPagerStyleActivity.class);
		click(onePlayerGame(R.id.imageView6), R.id.gamenew, Player.class);
	}

	@Test
	public void twoPlayersTakeTurnsAndTheLineOwnerWins() {
		GameActivity2p game = twoPlayerGame("Dee", "Ann");
		assertEquals("Dee", text(game, R.id.textView1));
		assertEquals("Ann", text(game, R.id.textView2));

		// Dee takes b1, b2 and b9, and Ann takes b4 and b5; Ann's b6 then completes row two,
		// giving 0 to 1.
		tap(game, R.id.b1, R.id.b4, R.id.b2, R.id.b5, R.id.b9);
		assertEquals(R.drawable.girl1, image(game, R.id.b1));
		assertEquals(R.drawable.kidiconbutton, image(game, R.id.b4));
		assertEquals(R.drawable.girl1, image(game, R.id.b9));
		tap(game, R.id.b6);
		assertTrue(shown(game, R.id.row2));
		assertEquals(":0", text(game, R.id.score_1p_id));
		assertEquals(":1", text(game, R.id.score_2p_1d));
		idleFor(1000);
		assertEquals("Ann", text(game, R.id.text1));

		GameActivity2p again = click(game, R.id.playagain, GameActivity2p.class);
		assertEquals(":0", text(again, R.id.score_1p_id));
		assertEquals(":1", text(again, R.id.score_2p_1d));
	}

	@Test
	public void theTwoPlayerBoardLeadsBackThroughTheSetupScreens() {
		click(twoPlayerGame("", ""), R.id.quit_btn_id, Play.class);
		click(twoPlayerGame("", ""), R.id.gamenew, Player.class);
		ViewPagerStyle2Activity playerTwo = click(twoPlayerGame("", ""), R.id.gameback, ViewPagerStyle2Activity.class);
		ViewPagerStyle1Activity playerOne = click(playerTwo, R.id.back_2p, ViewPagerStyle1Activity.class);
		click(playerOne, R.id.imageView22, ViewPagerStyle2Activity.class);
	}

	@Test
	public void theHardLevelTakesTheCentreThenWinsOrBlocks() {
		GameActivity game = computer(3);
		assertEquals("2,2", move(game, "P.. ... ..."));
		// C holds 1,2 and 2,2, so the win is 3,2; in the next board P holds 1,1 and 1,2, so the
		// block is 1,3.
		assertEquals("win", "3,2", move(game, "PC. .C. ..P"));
		assertEquals("block", "1,3", move(game, "PP. .C. ..."));
	}

	@Test
	public void theMediumLevelBlocksALineOfTwo() {
		assertEquals("3,3", move(computer(2), "... ... PP."));
	}

	@Test
	public void theEasyLevelTakesTheFirstCellOnALineWithPlayerMarks() {
		// A lone P at 3,3 sends the easy computer to 1,1; with P at the centre and C at 1,1, it
		// takes 1,3.
		assertEquals("1,1", move(computer(1), "... ... ..P"));
		assertEquals("1,3", move(computer(1), "C.. .P. ..."));
	}

	@Test
	public void allEightLinesAreFoundForEachSide() throws Exception {
		String[] lines = { "X.. .X. ..X", "..X .X. X..", ".X. .X. .X.", "..X ..X ..X", "XXX ... ...",
				"... XXX ...", "... ... XXX", "X.. X.. X.." };
		// Pairs with lines by index; the right column shows col1 and the left column shows col3.
		int[] overlays = { R.id.diag1, R.id.diag2, R.id.col2, R.id.col1, R.id.row1, R.id.row2, R.id.row3,
				R.id.col3 };
		// Counts only the one-player screen's overlays, summed over both sides.
		int[] overlaysShown = new int[overlays.length];
		for (String side : new String[] { "P", "C" }) {
			for (int i = 0; i < lines.length; i++) {
				GameActivity one = computer(3);
				fill(one.cells, lines[i].replace("X", side));
				assertTrue(checkBoard(one));
				assertTrue(lines[i], shown(one, overlays[i]));
				assertEquals(side.equals("P") ? 1 : 0, one.score1);
				assertEquals(side.equals("C") ? 1 : 0, one.score2);

				GameActivity2p two = twoPlayerGame("", "");
				// On the two-player board, P marks player one and C marks player two.
				fill(two.cellOwner, lines[i].replace("X", side));
				assertTrue(checkBoard(two));
				assertTrue(lines[i], shown(two, overlays[i]));
				assertEquals(side.equals("P") ? 1 : 0, two.score1_1p);
				assertEquals(side.equals("C") ? 1 : 0, two.score2_2p);
				for (int j = 0; j < overlays.length; j++) {
					overlaysShown[j] += shown(one, overlays[j]) ? 1 : 0;
				}
			}
		}
		for (int shownCount : overlaysShown) {
			// Each overlay is seen once per side, so no line lights another line's overlay.
			assertEquals("each line shows its own overlay only", 2, shownCount);
		}
	}

	@Test
	public void aFullBoardIsADrawOnlyWithoutALine() throws Exception {
		GameActivity one = computer(3);
		// A full board without three in a row is a draw; the second board has P along row one, so
		// it is full but not a draw.
		fill(one.cells, "PPC CCP PCP");
		assertTrue(checkBoard(one));
		assertTrue(shown(one, R.id.draw2p));

		one = computer(3);
		fill(one.cells, "PPP CCP PCC");
		checkBoard(one);
		assertFalse(shown(one, R.id.draw2p));

		GameActivity2p two = twoPlayerGame("", "");
		fill(two.cellOwner, "PPC CCP PCP");
		assertTrue(checkBoard(two));
		assertTrue(shown(two, R.id.draw2p));

		two = twoPlayerGame("", "");
		fill(two.cellOwner, "PPP CCP PCC");
		checkBoard(two);
		assertFalse(shown(two, R.id.draw2p));
	}
}
