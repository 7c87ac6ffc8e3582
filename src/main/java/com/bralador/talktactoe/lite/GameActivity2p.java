/*
 * Runs a two-player tic-tac-toe round on one device, using each player's chosen avatar or camera
 * photo as their mark, with Tapjoy ads and optional Facebook sharing of the result. onCreate reads
 * the running scores from the launching intent and reads names, avatar choices and the sound
 * setting from shared preferences; setBoard then attaches a MyClickListener to each of the nine
 * cells. Each tap records the mover in cellOwner, calls checkBoard and passes the turn through the
 * click flag. checkBoard scores a win, locks the board and, after a one-second delay, reveals the
 * play-again, quit and share controls. Play again relaunches this same activity with both totals
 * as extras, so that intent is the only thing that carries scores between rounds. Tapjoy callbacks
 * stage text in fields and post mUpdateResults, and the Facebook post runs on a worker thread that
 * posts its confirmation dialog back through a Handler.
 */
package com.bralador.talktactoe.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tapjoy.TapjoyAwardPointsNotifier;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyDisplayAdNotifier;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyFullScreenAdNotifier;
import com.tapjoy.TapjoyLog;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;
import com.tapjoy.TapjoyVideoNotifier;
import com.tapjoy.TapjoyViewNotifier;

import java.util.Hashtable;

/**
 * Acts as its own listener for every Tapjoy callback it implements; each callback only updates
 * fields and posts mUpdateResults, so all view changes happen in updateResultsInUi on the
 * Handler's thread.
 */
public class GameActivity2p extends Activity implements TapjoyNotifier,
		TapjoyFullScreenAdNotifier, TapjoySpendPointsNotifier,
		TapjoyDisplayAdNotifier, TapjoyAwardPointsNotifier,
		TapjoyEarnedPointsNotifier, TapjoyVideoNotifier {

	/**
	 * Indexed [1..3][1..3]; row 0 and column 0 of the 4x4 array stay null so that indices match
	 * the 1-based loops used everywhere.
	 */
	ImageView[][] cells;
	/**
	 * Same 1-based indexing as cells; checkBoard reads only these values and never the images, so
	 * the owner must be written before checkBoard runs.
	 */
	int[][] cellOwner;
	/**
	 * Shared loop counters for setBoard and checkBoard. Because they are fields, their values keep
	 * changing, which is why each MyClickListener stores its own copies.
	 */
	int row;
	int col;
	/**
	 * Line overlays over the board. Because setBoard maps b1, b2, b3 to columns 3, 2, 1, col1
	 * marks the column with index 3, col3 the column with index 1, and diag1 the
	 * [1][1]-[2][2]-[3][3] line.
	 */
	ImageView col1;
	ImageView col2;
	ImageView col3;
	ImageView row1;
	ImageView row2;
	ImageView row3;
	ImageView diag1;
	ImageView diag2;
	/**
	 * Shown only by the draw branch of checkBoard, that is, when the board is full and no win was
	 * recorded.
	 */
	ImageView draw2;
	String pwins;
	/**
	 * Set to 1 or 2 when a player whose avatar is the camera photo makes a move. checkBoard shows
	 * camimg only when this matches the winner, and since the winner made the last move, that
	 * holds exactly when the winner uses a photo.
	 */
	int camwin2p;
	Bitmap mybitmap;
	Bitmap mybitmap1;

	Button gmback;
	Button gmnew;

	Button playAgainPrompt;
	/**
	 * Winner of the round for the Facebook message: 1 or 2 after a win, and left at its default 0
	 * after a draw, which selects the draw wording in getFacebookMsg.
	 */
	int share1p;
	TextView dplayerwins;
	ImageView win1;
	/**
	 * win and win1 are both bound to R.id.win, so they are one view. Each move overwrites its
	 * image with the mover's winner art, so after the winning move it holds the winner's image.
	 */
	ImageView win;
	ImageView camimg;
	/**
	 * Values 1 to 10 select built-in avatars; any other value, including the default 0, makes
	 * onCreate load the camera photo into mybitmap instead.
	 */
	int choice1p;
	int choice1pClick;
	Button playagain;
	/**
	 * Set to 1 on any win so that the draw check at the end of checkBoard stays silent when the
	 * winning move also fills the last empty cell.
	 */
	int windraw;
	Button quit;
	Button share;
	ImageView image;
	/**
	 * When this is 2, a move stops the avatar's voice service; any other value starts it.
	 */
	int dsounds;
	int choice2p;
	int choice2pClick;
	String name1p;
	String name2p;
	/**
	 * Text built by the Tapjoy callbacks and applied to pointsTextView by updateResultsInUi;
	 * getUpdatePoints appends to it after an earned-points message instead of replacing it.
	 */
	String currency_name, displayText = "";

	int statusCode;
	/**
	 * Flags set by the callbacks and cleared by updateResultsInUi, so each posted update is
	 * applied once.
	 */
	boolean update_text = false;
	boolean earnedPoints = false;
	int point_total;
	View adView;
	LinearLayout adLinearLayout;
	boolean update_display_ad = false;

	/**
	 * Created when the activity object is constructed, which happens on the main thread, so
	 * runnables posted from callbacks run where views may be touched.
	 */
	final Handler mHandler = new Handler();
	TextView pointsTextView;
	public static final String TAG_add = "EASY APP";
	/**
	 * Running totals. They start from the intent extras, are incremented in checkBoard and are
	 * handed to the next round by the play-again button.
	 */
	int score1_1p = 0;
	int score2_2p = 0;
	TextView score2_txt2p;
	TextView score1_txt2p;
	TextView playername1;
	TextView playername2;
	String fbusername;
	String fb_fullname;
	String caption;
	String label;
	TextView scoreLabel;
	private MediaPlayer mPlayer_1p = null;
	private MediaPlayer mPlayer_2p = null;
	EditText nameInput;
	boolean playerwin = true;
	int unusedCount = 0;
	/**
	 * True when it is player 1's turn. Each round is a new activity instance, so player 1 always
	 * moves first.
	 */
	boolean click = true;
	int gameStage = 1;

	private final int RESULT_DELAY = 1000;
	private static final String FACEBOOK_APPID = "YOUR_FACEBOOK_APP_ID";
	private static final String FACEBOOK_PERMISSION = "publish_stream";
	private static final String TAG = "FacebookSample";
	private final Handler mFacebookHandler = new Handler();
	/**
	 * Built in onCreate and used by name(), postMessage and postMessageInThread for the session
	 * check, login, name lookup and wall post.
	 */
	private FacebookConnector facebookConnector;
	/**
	 * The currently registered auth listener; postMessage removes it before adding a new one.
	 */
	private SessionEvents.AuthListener listener;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Created before super.onCreate and before any view lookup; it needs only the activity,
		// the application context and the permission list.
		facebookConnector = new FacebookConnector(
				FACEBOOK_APPID, this,
				getApplicationContext(), new String[]{
						FACEBOOK_PERMISSION});

		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamelayout12);// game screen layout

		// Passed to the connect request so that Tapjoy logging is enabled.
		Hashtable<String, String> connectFlags =
				new Hashtable<String, String>();
		connectFlags.put("enable_logging",
				"true");

		TapjoyConnect.requestTapjoyConnect(getApplicationContext(),
				"YOUR_TAPJOY_APP_ID",
				"YOUR_TAPJOY_SECRET_KEY",
				connectFlags);

		// Routes earned-points events to earnedTapPoints in this class.
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(this);
		// This notifier only logs ad view transitions, using getViewName to label the view type.
		TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(
				new TapjoyViewNotifier() {
					@Override
					public void viewWillOpen(int viewType) {
						TapjoyLog.i("FacebookSample", "viewWillOpen: "
								+ getViewName(viewType));
					}

					@Override
					public void viewWillClose(int viewType) {
						TapjoyLog.i("FacebookSample", "viewWillClose: "
								+ getViewName(viewType));
					}

					@Override
					public void viewDidOpen(int viewType) {
						TapjoyLog.i("FacebookSample", "viewDidOpen: "
								+ getViewName(viewType));
					}

					@Override
					public void viewDidClose(int viewType) {
						TapjoyLog.i("FacebookSample", "viewDidClose: "
								+ getViewName(viewType));
					}
				});

		// Opening the Game layout and getting the 1p and 2p scores
		score1_1p = getIntent().getExtras().getInt("score1_p", 0);
		// The two keys are spelled differently, "score1_p" and "score2_2p", and must match the
		// putExtra calls in the play-again handler; a missing key yields 0, which is how a first
		// round starts from zero.
		score2_2p = getIntent().getExtras().getInt("score2_2p", 0);
		System.out.println("score1:::" + score1_1p + "score2::::" + score2_2p);

		((TextView) findViewById(R.id.score_1p_id)).setText(":"
				+ String.valueOf(score1_1p));// showing the score of player 1
		((TextView) findViewById(R.id.score_2p_1d)).setText(":"
				+ String.valueOf(score2_2p));// showing the score of player 2

		// Playagain animation code
		playAgainPrompt = (Button) findViewById(R.id.playagaindouble);
		// Kept hidden until checkBoard reveals it after a win or a draw.
		playAgainPrompt.setVisibility(View.INVISIBLE);

		share = (Button) findViewById(R.id.share); // getting the facebook share
													// button id

		fbusername = FacebookConnector.fbUserName;
		// Static fields on FacebookConnector, filled by the name lookup in name(); until that
		// lookup succeeds they can be null.
		fb_fullname = FacebookConnector.FullName;
		System.out.println("Fullname>>>>>>" + fb_fullname);

		// Updating the sounds and images

		// Shared Preferences
		SharedPreferences settings = getSharedPreferences("Tic2p", MODE_PRIVATE);
		// Player 2's avatar choice, in the same 1 to 10 or photo scheme as choice1p;
		// MyClickListener reads it again on each tap.
		choice2p = settings.getInt("value2p", 0);

		SharedPreferences settingss = getSharedPreferences("Tics", MODE_PRIVATE);
		// The sound setting that decides whether a move starts or stops the voice services.
		dsounds = settingss.getInt("values", 0);

		playername1 = (TextView) findViewById(R.id.textView1);// getting the
																// player1's
																// name id

		SharedPreferences settings6 = getSharedPreferences("Talk1", MODE_PRIVATE);
		name1p = settings6.getString("pname1", "");

		// An empty stored name falls back to the Facebook user name and then to "Player1". A
		// stored name longer than five characters is cut to five plus "..", so "Dragonfly" shows
		// as "Drago.." in a smaller font.
		if (name1p.length() == 0) {

			if (fbusername != null) {

				playername1.setText(fbusername);
			} else {
				playername1.setText("Player1");
			}

		} else {
			if (name1p.length() > 5) {
				String name1 = name1p.substring(0, 5);
				playername1.setText(name1 + "..");
				playername1.setTextSize(14F);

			} else {
				playername1.setText(name1p);
			}
		}

		playername2 = (TextView) findViewById(R.id.textView2);// Getting the
																// player2's
																// name id

		SharedPreferences settings7 = getSharedPreferences("Talk2", MODE_PRIVATE);
		name2p = settings7.getString("pname2", "");

		// Player 2 has no Facebook fallback; an empty name always shows "Player2", and long names
		// are cut the same way as player 1's.
		if (name2p.length() == 0) {

			playername2.setText("Player2");
		} else {
			if (name2p.length() > 5) {
				String name2 = name2p.substring(0, 5);
				playername2.setText(name2 + "..");
				playername2.setTextSize(14F);

			} else {
				playername2.setText(name2p);
			}
		}

		// Winner caption, filled and shown by checkBoard's delayed runnables.
		dplayerwins = (TextView) findViewById(R.id.text1);// text showing the
															// winner's name
		dplayerwins.setVisibility(View.INVISIBLE);// setting the visibility for player
										// invisible

		SharedPreferences settings2 = getSharedPreferences("Tic1p", MODE_PRIVATE);
		// Read again from "Tic1p" in MyClickListener on each tap, so a change there takes effect
		// on the next move.
		choice1p = settings2.getInt("value1p", 0);

		// getting the diagnal,row,col of game layout
		col1 = (ImageView) findViewById(R.id.col1);
		col2 = (ImageView) findViewById(R.id.col2);
		col3 = (ImageView) findViewById(R.id.col3);
		row1 = (ImageView) findViewById(R.id.row1);
		row2 = (ImageView) findViewById(R.id.row2);
		row3 = (ImageView) findViewById(R.id.row3);
		diag1 = (ImageView) findViewById(R.id.diag1);
		diag2 = (ImageView) findViewById(R.id.diag2);

		// The line overlays stay hidden until checkBoard shows the completed one.
		col1.setVisibility(View.INVISIBLE);// setting it all invisible
		col2.setVisibility(View.INVISIBLE);
		col3.setVisibility(View.INVISIBLE);
		row1.setVisibility(View.INVISIBLE);
		row2.setVisibility(View.INVISIBLE);
		row3.setVisibility(View.INVISIBLE);
		diag1.setVisibility(View.INVISIBLE);
		diag2.setVisibility(View.INVISIBLE);

		draw2 = (ImageView) findViewById(R.id.draw2p);// getting the draw id
		// Stays hidden unless the final draw branch of checkBoard runs.
		draw2.setVisibility(View.INVISIBLE); // and setting it invisible

		// gameback button
		gmback = (Button) findViewById(R.id.gameback);
		gmback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// "TIC" and "Tic" are passed as distinct names, so these writes go to two separate
				// preference files.
				SharedPreferences sp1 = getSharedPreferences("TIC", MODE_PRIVATE);
				SharedPreferences.Editor e1 = sp1.edit();
				e1.putBoolean("second2", false);
				e1.commit();

				SharedPreferences sp = getSharedPreferences("Tic", MODE_PRIVATE);
				SharedPreferences.Editor e = sp.edit();
				e.putBoolean("first", false);
				e.commit();

				// Goes back to the picker screen and finishes this one; scores are not passed, so
				// they do not carry over.
				Intent set = new Intent(GameActivity2p.this,
						ViewPagerStyle2Activity.class);
				startActivity(set);
				finish();
			}
		});

		// Newgame changing
		gmnew = (Button) findViewById(R.id.gamenew);
		gmnew.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Requests a full-screen ad (shown later by getFullScreenAdResponse), opens the
				// Player screen, resets the stored flags and finishes this round, again without
				// carrying scores.
				TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(
						GameActivity2p.this);
				Intent set = new Intent(GameActivity2p.this, Player.class);
				startActivity(set);

				// The editor changes only the keys put into it, so the avatar choices stored in
				// these same files ("value2p", "value1p") are kept.
				SharedPreferences sp = getSharedPreferences("Tic2p", MODE_PRIVATE);
				SharedPreferences.Editor e = sp.edit();
				e.putBoolean("second2", false);
				e.commit();

				SharedPreferences sp1 = getSharedPreferences("Tic1p", MODE_PRIVATE);
				SharedPreferences.Editor e1 = sp1.edit();
				e1.putBoolean("second1", false);
				e1.commit();

				SharedPreferences sp2 = getSharedPreferences("Tic", MODE_PRIVATE);
				SharedPreferences.Editor e2 = sp2.edit();

				e2.putBoolean("first", false);
				e2.commit();

				finish();
			}

		});
		// Both fields are bound to the same view; see the note on win.
		win = (ImageView) findViewById(R.id.win);// getting the player1/player2
													// win id
		win1 = (ImageView) findViewById(R.id.win);// getting the player1/player2
													// win id

		camimg = (ImageView) findViewById(R.id.camwin);

		playagain = (Button) findViewById(R.id.playagain);// getting playagain,quit,share
															// id
		quit = (Button) findViewById(R.id.quit_btn_id);
		share = (Button) findViewById(R.id.share);

		// End-of-round controls start hidden and are revealed by checkBoard.
		camimg.setVisibility(View.INVISIBLE);
		playagain.setVisibility(View.INVISIBLE);
		quit.setVisibility(View.INVISIBLE);
		share.setVisibility(View.INVISIBLE);

		playagain.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The ad request is answered asynchronously through getFullScreenAdResponse, which
				// shows the ad; meanwhile this handler continues with the relaunch.
				TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(
						GameActivity2p.this);
				// Starts a fresh copy of this screen in place of this one. Passing both totals under
				// the keys onCreate reads is what carries the scores into the next round.
				Intent game = new Intent(GameActivity2p.this,
						GameActivity2p.class);
				game.putExtra("score1_p", score1_1p);
				game.putExtra("score2_2p", score2_2p);
				startActivity(game);
				finish();

			}
		});

		// Requests an ad and returns to the Play screen, dropping the scores.
		quit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(
						GameActivity2p.this);
				Intent ga = new Intent(GameActivity2p.this, Play.class);
				startActivity(ga);
				finish();
			}
		});

		// Player 1's avatar in the header. A choice outside 1 to 10 falls through to the camera
		// photo, which is also stored in mybitmap for use as player 1's board mark.
		if (choice1p == 1) {
			image = (ImageView) findViewById(R.id.imageView112);
			image.setImageResource(R.drawable.girl1);
		} else if (choice1p == 2) {
			image = (ImageView) findViewById(R.id.imageView112);
			image.setImageResource(R.drawable.kidiconbutton);
		} else if (choice1p == 3) {
			image = (ImageView) findViewById(R.id.imageView112);
			image.setImageResource(R.drawable.girl2);
		} else if (choice1p == 4) {
			image = (ImageView) findViewById(R.id.imageView112);
			image.setImageResource(R.drawable.nerdiconbutton);
		} else if (choice1p == 5) {
			image = (ImageView) findViewById(R.id.imageView112);
			image.setImageResource(R.drawable.guyiconbutton);
		} else if (choice1p == 6) {
			image = (ImageView) findViewById(R.id.imageView112);
			image.setImageResource(R.drawable.girliconbutton);
		} else if (choice1p == 7) {
			image = (ImageView) findViewById(R.id.imageView112);
			image.setImageResource(R.drawable.guyinhatplacement);
		} else if (choice1p == 8) {
			image = (ImageView) findViewById(R.id.imageView112);
			image.setImageResource(R.drawable.shorthairplayericon);
		} else if (choice1p == 9) {
			image = (ImageView) findViewById(R.id.imageView112);
			image.setImageResource(R.drawable.x);
		}

		else if (choice1p == 10) {
			image = (ImageView) findViewById(R.id.imageView112);
			image.setImageResource(R.drawable.o);
		}

		else {
			// If the photo cannot be loaded, the error is only logged and the avatar keeps its
			// layout image.
			try {
				image = (ImageView) findViewById(R.id.imageView112);
				Log.v("image path is 8888888888 <<<<<<<< ",
						ViewPagerStyle1Activity.ImagePathCam1);
				// The photo path is a static field of another activity, and the photo is decoded
				// at reduced size to fit within about 200 by 200.
				mybitmap = ShrinkBitmap(ViewPagerStyle1Activity.ImagePathCam1,
						200, 200);
				image.setImageBitmap(mybitmap);

			} catch (Exception e) {
				Log.e(TAG, "Error capturing image", e);
			}
		}

		// Same chain for player 2 on imageView113, with the photo coming from
		// ViewPagerStyle2Activity and kept in mybitmap1.
		if (choice2p == 1) {
			image = (ImageView) findViewById(R.id.imageView113);
			image.setImageResource(R.drawable.girl1);
		} else if (choice2p == 2) {
			image = (ImageView) findViewById(R.id.imageView113);
			image.setImageResource(R.drawable.kidiconbutton);
		} else if (choice2p == 3) {
			image = (ImageView) findViewById(R.id.imageView113);
			image.setImageResource(R.drawable.girl2);
		} else if (choice2p == 4) {
			image = (ImageView) findViewById(R.id.imageView113);
			image.setImageResource(R.drawable.nerdiconbutton);
		} else if (choice2p == 5) {
			image = (ImageView) findViewById(R.id.imageView113);
			image.setImageResource(R.drawable.guyiconbutton);
		} else if (choice2p == 6) {

			image = (ImageView) findViewById(R.id.imageView113);
			image.setImageResource(R.drawable.girliconbutton);
		} else if (choice2p == 7) {
			image = (ImageView) findViewById(R.id.imageView113);
			image.setImageResource(R.drawable.guyinhatplacement);
		} else if (choice2p == 8) {
			image = (ImageView) findViewById(R.id.imageView113);
			image.setImageResource(R.drawable.shorthairplayericon);
		} else if (choice2p == 9) {
			image = (ImageView) findViewById(R.id.imageView113);
			image.setImageResource(R.drawable.x);
		} else if (choice2p == 10) {
			image = (ImageView) findViewById(R.id.imageView113);
			image.setImageResource(R.drawable.o);
		} else {

			try {

				image = (ImageView) findViewById(R.id.imageView113);
				Log.v("image path is 8888888888 <<<<<<<< ",
						ViewPagerStyle2Activity.ImagePathCam2);
				mybitmap1 = ShrinkBitmap(ViewPagerStyle2Activity.ImagePathCam2,
						200, 200);
				image.setImageBitmap(mybitmap1);

			} catch (Exception e) {
				Log.e(TAG, "Error capturing image", e);
			}
		}

		// Runs after all views are looked up, because the cell listeners and checkBoard rely on
		// the overlays and controls already being bound.
		setBoard();

		// Sharing first checks connectivity; only with a connected network does it reach
		// postMessage.
		share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// check the internet connection
				checkInternetConnection();

			}
		});

	}// end of the oncreate method

	/**
	 * Posts to Facebook only when there is an active network that reports itself both available
	 * and connected; otherwise it shows a short "No Internet connection" toast.
	 */
	private void checkInternetConnection() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// getActiveNetworkInfo is queried three times. The null test comes first so the next two
		// calls are not made on a null result.
		if ((manager.getActiveNetworkInfo() != null)
				&& (manager.getActiveNetworkInfo().isAvailable())
				&& (manager.getActiveNetworkInfo().isConnected())) {

			Log.v(TAG, "Internet connectd");

			postMessage();
		}

		// No internet
		else {
			Toast.makeText(getBaseContext(), "No Internet connection",
					Toast.LENGTH_SHORT).show();
			Log.v(TAG, "Internet Connection Not Present");
		}

	}

	/**
	 * Refreshes fbusername from Facebook when a valid session exists; without one it only logs. It
	 * is called from onResume, onPause and after a successful post.
	 */
	public void name() {
		Log.v("info", "11111");
		if (facebookConnector.getFacebook().isSessionValid()) {
			Log.v("info", "33333");
			// The name lookup runs on a worker thread. fbusername is assigned there and read later
			// by UI code, such as the winner caption and the Facebook message.
			Thread t = new Thread() {
				public void run() {
					try {
						facebookConnector.getName();

						fbusername = FacebookConnector.fbUserName;

						System.out.println("Name::::::::::" + fbusername);

						if (fbusername != null) {

							Log.v("info", "44444");

						} else {

							Log.v("info", "5555");

						}
					} catch (Exception ex) {
						Log.e(TAG, "Error getting first name", ex);
					}
				}
			};
			t.start();
		} else {
			Log.v("info", "222");
		}
	}

	/**
	 * Plays the R.anim.tween animation on the play-again prompt; it is called whenever the
	 * end-of-round controls appear.
	 */
	private void animate() {

		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.tween);
		playAgainPrompt.startAnimation(myFadeInAnimation); // start animation
	}

	/**
	 * Builds the 1-based board, marks every cell empty and attaches one listener per cell.
	 */
	private void setBoard() {
		cells = new ImageView[4][4];
		cellOwner = new int[4][4];
		// The layout ids run right to left within each row: b1 is [1][3] and b3 is [1][1], so b1,
		// b4 and b7 form column index 3.
		cells[1][3] = (ImageView) findViewById(R.id.b1);
		cells[1][2] = (ImageView) findViewById(R.id.b2);
		cells[1][1] = (ImageView) findViewById(R.id.b3);
		cells[2][3] = (ImageView) findViewById(R.id.b4);
		cells[2][2] = (ImageView) findViewById(R.id.b5);
		cells[2][1] = (ImageView) findViewById(R.id.b6);
		cells[3][3] = (ImageView) findViewById(R.id.b7);
		cells[3][2] = (ImageView) findViewById(R.id.b8);
		cells[3][1] = (ImageView) findViewById(R.id.b9);

		// Initialize board: 2 marks an empty cell, 0 player 1, 1 player 2
		for (row = 1; row <= 3; row++)
			for (col = 1; col <= 3; col++)
				cellOwner[row][col] = 2;

		// Now assign each point in the board a OnClickListener
		for (row = 1; row <= 3; row++)
			for (col = 1; col <= 3; col++) {
				// The listener receives row and col as they are now; the fields themselves end at
				// 4 after the loops.
				cells[row][col].setOnClickListener(new MyClickListener(row, col));
				// The click handler treats an enabled cell as empty, so any cell left disabled is
				// reset and enabled again here.
				if (cells[row][col].isEnabled() == false) {
					cells[row][col].setImageResource(-1);
					cells[row][col].setEnabled(true);

				}

			}

	}

	/**
	 * One instance per cell, holding that cell's board coordinates.
	 */
	class MyClickListener implements View.OnClickListener {
		int x, y;

		public MyClickListener(int px, int py) {
			x = px;
			y = py;
		}

		/**
		 * Places the current player's mark, plays or stops that avatar's voice service, sets the
		 * shared winner image, records ownership, runs checkBoard and hands the turn to the other
		 * player. A tap on an occupied cell does nothing and keeps the turn.
		 */
		public void onClick(View view) {

			// True means player 1 is to move; false means player 2.
			if (click == true) {

				// Disabling the cell first marks it as taken, so a second tap on it fails this
				// test.
				if (cells[x][y].isEnabled()) { // If empty
					cells[x][y].setEnabled(false);
					// Reads the choice fresh from preferences on each move instead of using
					// choice1p from onCreate.
					SharedPreferences settings = getSharedPreferences("Tic1p", MODE_PRIVATE);
					choice1pClick = settings.getInt("value1p", 0);
					// Using the preferences and setting the x/y images and
					// sounds

					if (choice1pClick == 1) {
						// The same pattern repeats for every avatar: a sound setting of 2 stops
						// that avatar's service, and any other value starts it.
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService1.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService1.class));
						}

						cells[x][y].setImageResource(R.drawable.girl1);
						// Every move replaces the shared winner image with the mover's art, then
						// keeps it hidden; checkBoard reveals it only after a win.
						win.setImageResource(R.drawable.gingerwins);
						win.setVisibility(View.INVISIBLE);

					} else if (choice1pClick == 2) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService6.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService6.class));
						}
						cells[x][y].setImageResource(R.drawable.kidiconbutton);
						win.setImageResource(R.drawable.fatwins);
						win.setVisibility(View.INVISIBLE);
					} else if (choice1pClick == 3) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService3.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService3.class));
						}
						cells[x][y].setImageResource(R.drawable.girl2);
						win.setImageResource(R.drawable.blondewins);
						win.setVisibility(View.INVISIBLE);
					} else if (choice1pClick == 4) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService4.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService4.class));
						}
						cells[x][y].setImageResource(R.drawable.nerdiconbutton);
						win.setImageResource(R.drawable.nerdwins);
						win.setVisibility(View.INVISIBLE);
					} else if (choice1pClick == 5) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService5.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService5.class));
						}
						cells[x][y].setImageResource(R.drawable.guyiconbutton);
						win.setImageResource(R.drawable.guywithhairwins);
						win.setVisibility(View.INVISIBLE);
					}

					else if (choice1pClick == 6) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService2.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService2.class));
						}
						cells[x][y]
								.setImageResource(R.drawable.girliconbutton);
						win.setImageResource(R.drawable.girlwins);
						win.setVisibility(View.INVISIBLE);
					} else if (choice1pClick == 7) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService7.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService7.class));
						}
						cells[x][y]
								.setImageResource(R.drawable.guyinhatplacement);
						win.setImageResource(R.drawable.guyinhatwins);
						win.setVisibility(View.INVISIBLE);
					} else if (choice1pClick == 8) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService8.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService8.class));
						}
						cells[x][y]
								.setImageResource(R.drawable.shorthairplayericon);
						win.setImageResource(R.drawable.shorthairwins);
						win.setVisibility(View.INVISIBLE);
					} else if (choice1pClick == 9) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService9.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService9.class));
						}
						cells[x][y].setImageResource(R.drawable.x);
						win.setImageResource(R.drawable.xwins);
						win.setVisibility(View.INVISIBLE);

					}

					else if (choice1pClick == 10) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService10.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService10.class));
						}
						cells[x][y].setImageResource(R.drawable.o);
						win.setImageResource(R.drawable.owins);
						win.setVisibility(View.INVISIBLE);

					}

					else {
						// Photo avatar: the cell and winner image use mybitmap, and camwin2p
						// records player 1 as the latest photo mover. No voice service is started
						// in this branch.
						camwin2p = 1;

						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService7.class));
						}

						cells[x][y].setImageBitmap(mybitmap);

						win.setImageBitmap(mybitmap);
						win.setVisibility(View.INVISIBLE);
						camimg.setVisibility(View.INVISIBLE);

					}

					// Ownership must be recorded before checkBoard, which reads only cellOwner.
					cellOwner[x][y] = 0;
					checkBoard();

					// Passes the turn only if a mark was placed, because this line sits inside the
					// empty-cell test.
					click = false;
				}

			}

			else {

				// Player 2's move. It mirrors player 1's branch but reads "Tic2p" and records
				// owner 1.
				if (cells[x][y].isEnabled()) { // If empty
					cells[x][y].setEnabled(false);
					SharedPreferences settings = getSharedPreferences("Tic2p",
							MODE_PRIVATE);
					choice2pClick = settings.getInt("value2p", 0);

					if (choice2pClick == 1) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService1.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService1.class));
						}
						cells[x][y].setImageResource(R.drawable.girl1);
						win1.setImageResource(R.drawable.gingerwins);
						win1.setVisibility(View.INVISIBLE);

					} else if (choice2pClick == 2) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService6.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService6.class));
						}
						cells[x][y].setImageResource(R.drawable.kidiconbutton);
						win1.setImageResource(R.drawable.fatwins);
						win1.setVisibility(View.INVISIBLE);
					} else if (choice2pClick == 3) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService3.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService3.class));
						}
						cells[x][y].setImageResource(R.drawable.girl2);
						win1.setImageResource(R.drawable.blondewins);
						win1.setVisibility(View.INVISIBLE);
					} else if (choice2pClick == 4) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService4.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService4.class));
						}
						cells[x][y].setImageResource(R.drawable.nerdiconbutton);
						win1.setImageResource(R.drawable.nerdwins);
						win1.setVisibility(View.INVISIBLE);
					} else if (choice2pClick == 5) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService5.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService5.class));
						}
						cells[x][y].setImageResource(R.drawable.guyiconbutton);
						win1.setImageResource(R.drawable.guywithhairwins);
						win1.setVisibility(View.INVISIBLE);
					}

					else if (choice2pClick == 6) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService2.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService2.class));
						}
						cells[x][y]
								.setImageResource(R.drawable.girliconbutton);
						win1.setImageResource(R.drawable.girlwins);
						win1.setVisibility(View.INVISIBLE);
					} else if (choice2pClick == 7) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService7.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService7.class));
						}
						cells[x][y]
								.setImageResource(R.drawable.guyinhatplacement);
						win1.setImageResource(R.drawable.guyinhatwins);
						win1.setVisibility(View.INVISIBLE);
					} else if (choice2pClick == 8) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService8.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService8.class));
						}
						cells[x][y]
								.setImageResource(R.drawable.shorthairplayericon);
						win1.setImageResource(R.drawable.shorthairwins);
						win1.setVisibility(View.INVISIBLE);
					} else if (choice2pClick == 9) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService9.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService9.class));
						}
						cells[x][y].setImageResource(R.drawable.x);
						win1.setImageResource(R.drawable.xwins);
						win1.setVisibility(View.INVISIBLE);

					}

					else if (choice2pClick == 10) {
						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService10.class));
						} else {
							startService(new Intent(GameActivity2p.this,
									MyService10.class));
						}
						cells[x][y].setImageResource(R.drawable.o);
						win1.setImageResource(R.drawable.owins);
						win1.setVisibility(View.INVISIBLE);

					}

					else {

						if (dsounds == 2) {
							stopService(new Intent(GameActivity2p.this,
									MyService8.class));
						}

						// Records player 2 as the latest photo mover, so camimg appears if player
						// 2 wins.
						camwin2p = 2;
						cells[x][y].setImageBitmap(mybitmap1);

						win1.setImageBitmap(mybitmap1);
						win1.setVisibility(View.INVISIBLE);
						camimg.setVisibility(View.INVISIBLE);

					}
					// 1 marks player 2 in cellOwner.
					cellOwner[x][y] = 1;

					checkBoard();
					// Returns the turn to player 1 for the next tap.
					click = true;

				}

			}

		}
	}

	/**
	 * Tests the eight lines for player 1 and then for player 2. A win increments and shows the
	 * score, locks all cells, shows the line overlay and, one second later, reveals the controls
	 * and winner name. If neither player has a line, it checks for a full board. Returns true when
	 * the round ended.
	 */
	private boolean checkBoard() {
		boolean draw = false; // Whether the game is over

		// The player 1 lines form one else-if chain, so at most one of them is scored per call.
		if (cellOwner[1][1] == 0 && cellOwner[2][2] == 0 && cellOwner[3][3] == 0) {
			draw = true;

			// This updated total reaches the next round only through the play-again extras.
			score1_1p += 1; // Add to player 1's score
			((TextView) findViewById(R.id.score_1p_id)).setText(":"
					+ String.valueOf(score1_1p));
			// Making every cell unclickable stops further taps after the round is decided,
			// including taps on empty cells.
			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {
					cells[row][col].setClickable(false);

				}
			playerwin = false;
			diag1.setVisibility(View.VISIBLE);
			// Blocks the draw check that still runs later in this method after a player 1 win.
			windraw = 1;

			// Delay to Play Again Layout which show at the end palyerwin
			Handler handler = new Handler();
			// The controls appear 1000 ms later on the main thread, giving time to see the line
			// overlay; the winner image is already set to the last mover's art.
			handler.postDelayed(new Runnable() {

				public void run() {
					animate();
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					dplayerwins.setVisibility(View.VISIBLE);

					// Same naming rule as the header: the stored name, then the Facebook user
					// name, then "Player1". The caption is not truncated.
					if (name1p.length() == 0) {

						if (fbusername != null) {

							dplayerwins.setText(fbusername);
						} else {

							dplayerwins.setText("Player1");
						}

					} else {

						dplayerwins.setText(name1p);
					}

					// Tells getFacebookMsg that player 1 won.
					share1p = 1;
					// Shows the photo badge only if player 1's latest move used the camera photo.
					if (camwin2p == 1) {
						camimg.setVisibility(View.VISIBLE);
					}
				}
			}, 1000);

		} else if (cellOwner[1][3] == 0 && cellOwner[2][2] == 0
				&& cellOwner[3][1] == 0) {
			draw = true;

			score1_1p += 1; // Add to player 1's score
			((TextView) findViewById(R.id.score_1p_id)).setText(":"
					+ String.valueOf(score1_1p));

			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {
					cells[row][col].setClickable(false);

				}
			playerwin = false;

			windraw = 1;
			diag2.setVisibility(View.VISIBLE);

			// Delay to Play Again Layout which show at the end palyerwin
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {
					animate();
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					dplayerwins.setVisibility(View.VISIBLE);

					if (name1p.length() == 0) {

						if (fbusername != null) {

							dplayerwins.setText(fbusername);
						} else {

							dplayerwins.setText("Player1");
						}

					} else {

						dplayerwins.setText(name1p);
					}

					share1p = 1;
					if (camwin2p == 1) {
						camimg.setVisibility(View.VISIBLE);
					}

				}
			}, 1000);

			// different combination for player 1 win check
		} else if (cellOwner[1][2] == 0 && cellOwner[2][2] == 0
				&& cellOwner[3][2] == 0) {
			// The middle column, index 2, shown with col2.
			windraw = 1;
			draw = true;

			score1_1p += 1; // Add to player 1's score
			((TextView) findViewById(R.id.score_1p_id)).setText(":"
					+ String.valueOf(score1_1p));

			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {
					cells[row][col].setClickable(false);

				}

			playerwin = false;

			col2.setVisibility(View.VISIBLE);

			// Delay to Play Again Layout which show at the end palyerwin
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {
					animate();
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					dplayerwins.setVisibility(View.VISIBLE);

					if (name1p.length() == 0) {

						if (fbusername != null) {

							dplayerwins.setText(fbusername);
						} else {

							dplayerwins.setText("Player1");
						}

					} else {

						dplayerwins.setText(name1p);
					}

					share1p = 1;
					if (camwin2p == 1) {
						camimg.setVisibility(View.VISIBLE);
					}

				}
			}, 1000);

			// different combination for player 1 win check
		} else if (cellOwner[1][3] == 0 && cellOwner[2][3] == 0
				&& cellOwner[3][3] == 0) {
			// Index 3 holds b1, b4 and b7, which col1 overlays.
			draw = true;

			score1_1p += 1; // Add to player 1's score
			((TextView) findViewById(R.id.score_1p_id)).setText(":"
					+ String.valueOf(score1_1p));

			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {

					cells[row][col].setClickable(false);

				}
			playerwin = false;

			col1.setVisibility(View.VISIBLE);
			windraw = 1;

			// Delay to Play Again Layout which show at the end palyerwin
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {
					animate();
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					dplayerwins.setVisibility(View.VISIBLE);

					if (name1p.length() == 0) {

						if (fbusername != null) {

							dplayerwins.setText(fbusername);
						} else {

							dplayerwins.setText("Player1");
						}

					} else {

						dplayerwins.setText(name1p);
					}

					share1p = 1;
					if (camwin2p == 1) {
						camimg.setVisibility(View.VISIBLE);
					}

				}
			}, 1000);

			// different combination for player 1 win check
		} else if (cellOwner[1][1] == 0 && cellOwner[1][2] == 0
				&& cellOwner[1][3] == 0) {
			// The first row: b1, b2 and b3.
			draw = true;

			score1_1p += 1; // Add to player 1's score
			((TextView) findViewById(R.id.score_1p_id)).setText(":"
					+ String.valueOf(score1_1p));

			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {

					cells[row][col].setClickable(false);

				}

			playerwin = false;
			row1.setVisibility(View.VISIBLE);
			windraw = 1;

			// Delay to Play Again Layout which show at the end palyerwin
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {
					animate(); // start animation
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					dplayerwins.setVisibility(View.VISIBLE);

					if (name1p.length() == 0) {

						if (fbusername != null) {

							dplayerwins.setText(fbusername);
						} else {

							dplayerwins.setText("Player1");
						}

					} else {

						dplayerwins.setText(name1p);
					}

					share1p = 1;
					if (camwin2p == 1) {
						camimg.setVisibility(View.VISIBLE);
					}

				}
			}, 1000);

			// different combination for player 1 win check
		} else if (cellOwner[2][1] == 0 && cellOwner[2][2] == 0
				&& cellOwner[2][3] == 0) {
			draw = true;

			score1_1p += 1; // Add to player 1's score
			((TextView) findViewById(R.id.score_1p_id)).setText(":"
					+ String.valueOf(score1_1p));

			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {
					cells[row][col].setClickable(false);

				}

			playerwin = false;
			row2.setVisibility(View.VISIBLE);
			windraw = 1;

			// Delay to Play Again Layout which show at the end palyerwin
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {

					animate();
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					dplayerwins.setVisibility(View.VISIBLE);

					if (name1p.length() == 0) {

						if (fbusername != null) {

							dplayerwins.setText(fbusername);
						} else {

							dplayerwins.setText("Player1");
						}

					} else {

						dplayerwins.setText(name1p);
					}

					share1p = 1;
					if (camwin2p == 1) {
						camimg.setVisibility(View.VISIBLE);
					}

				}
			}, 1000);

			// different combination for player 1 win check
		} else if (cellOwner[3][1] == 0 && cellOwner[3][2] == 0
				&& cellOwner[3][3] == 0) {
			draw = true;

			score1_1p += 1; // Add to player 1's score
			((TextView) findViewById(R.id.score_1p_id)).setText(":"
					+ String.valueOf(score1_1p));

			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {

					cells[row][col].setClickable(false);

				}
			playerwin = false;

			row3.setVisibility(View.VISIBLE);
			windraw = 1;

			// Delay to Play Again Layout which show at the end palyerwin
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {
					animate();

					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					dplayerwins.setVisibility(View.VISIBLE);

					if (name1p.length() == 0) {

						if (fbusername != null) {

							dplayerwins.setText(fbusername);
						} else {

							dplayerwins.setText("Player1");
						}

					} else {

						dplayerwins.setText(name1p);
					}

					share1p = 1;
					if (camwin2p == 1) {
						camimg.setVisibility(View.VISIBLE);
					}

				}

			}, 1000);

			// different combination for player 1 win check
		} else if (cellOwner[1][1] == 0 && cellOwner[2][1] == 0
				&& cellOwner[3][1] == 0) {
			// Index 1 holds b3, b6 and b9, which col3 overlays.
			draw = true;

			score1_1p += 1; // Add to player 1's score
			((TextView) findViewById(R.id.score_1p_id)).setText(":"
					+ String.valueOf(score1_1p));

			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {
					cells[row][col].setClickable(false);

				}
			playerwin = false;

			windraw = 1;

			col3.setVisibility(View.VISIBLE);

			// Delay to Play Again Layout which show at the end palyerwin
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {
					animate();

					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					dplayerwins.setVisibility(View.VISIBLE);

					if (name1p.length() == 0) {

						if (fbusername != null) {

							dplayerwins.setText(fbusername);
						} else {

							dplayerwins.setText("Player1");
						}

					} else {

						dplayerwins.setText(name1p);
					}

					share1p = 1;
					if (camwin2p == 1) {
						camimg.setVisibility(View.VISIBLE);
					}

				}
			}, 1000);

		}

		// different combination for player 2 win check
		if (cellOwner[1][1] == 1 && cellOwner[2][2] == 1 && cellOwner[3][3] == 1) {
			// Player 2's lines are tested in a separate if chain, so after a player 1 win control
			// reaches this point, fails every test and falls through to the draw check below,
			// where windraw keeps it quiet.
			draw = true;

			score2_2p += 1; // Add to player 2's score
			((TextView) findViewById(R.id.score_2p_1d)).setText(":"
					+ String.valueOf(score2_2p));

			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {
					cells[row][col].setClickable(false);

				}
			playerwin = false;
			windraw = 1;
			diag1.setVisibility(View.VISIBLE);

			// Delay to Play Again Layout which show at the end palyerwin
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {
					animate(); // start animation
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					dplayerwins.setVisibility(View.VISIBLE);

					// Player 2's caption falls back only to "Player2".
					if (name2p.length() == 0) {

						dplayerwins.setText("Player2");
					} else {

						dplayerwins.setText(name2p);
					}

					// Tells getFacebookMsg that player 2 won.
					share1p = 2;
					if (camwin2p == 2) {
						camimg.setVisibility(View.VISIBLE);
					}
				}
			}, 1000);

			// Player 2 wins return at once and skip the draw check.
			return draw;
			// different combination for player 2 win check
		} else if (cellOwner[1][3] == 1 && cellOwner[2][2] == 1
				&& cellOwner[3][1] == 1) {
			draw = true;

			score2_2p += 1; // Add to player 2's score
			((TextView) findViewById(R.id.score_2p_1d)).setText(":"
					+ String.valueOf(score2_2p));

			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {
					cells[row][col].setClickable(false);

				}
			playerwin = false;
			windraw = 1;
			diag2.setVisibility(View.VISIBLE);

			// Delay to Play Again Layout which show at the end palyerwin
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {
					animate(); // start animation
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					dplayerwins.setVisibility(View.VISIBLE);

					if (name2p.length() == 0) {
						dplayerwins.setText("Player2");
					} else {

						dplayerwins.setText(name2p);
					}

					share1p = 2;
					if (camwin2p == 2) {
						camimg.setVisibility(View.VISIBLE);
					}

				}
			}, 1000);

			return draw;
			// different combination for player 2 win check
		} else if (cellOwner[1][2] == 1 && cellOwner[2][2] == 1
				&& cellOwner[3][2] == 1) {
			draw = true;

			score2_2p += 1; // Add to player 2's score
			((TextView) findViewById(R.id.score_2p_1d)).setText(":"
					+ String.valueOf(score2_2p));

			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {
					cells[row][col].setClickable(false);

				}
			playerwin = false;
			windraw = 1;
			col2.setVisibility(View.VISIBLE);

			// Delay to Play Again Layout which show at the end palyerwin
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {
					animate(); // start animation
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					dplayerwins.setVisibility(View.VISIBLE);

					if (name2p.length() == 0) {
						dplayerwins.setText("Player2");
					} else {

						dplayerwins.setText(name2p);
					}

					share1p = 2;
					if (camwin2p == 2) {
						camimg.setVisibility(View.VISIBLE);
					}

				}
			}, 1000);
			return draw;

			// different combination for player 2 win check
		} else if (cellOwner[1][3] == 1 && cellOwner[2][3] == 1
				&& cellOwner[3][3] == 1) {
			draw = true;

			score2_2p += 1; // Add to player 2's score
			((TextView) findViewById(R.id.score_2p_1d)).setText(":"
					+ String.valueOf(score2_2p));

			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {
					cells[row][col].setClickable(false);

				}
			playerwin = false;
			windraw = 1;
			col1.setVisibility(View.VISIBLE);

			// Delay to Play Again Layout which show at the end palyerwin
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {
					animate();
					// start animation
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					dplayerwins.setVisibility(View.VISIBLE);

					if (name2p.length() == 0) {
						dplayerwins.setText("Player2");
					} else {

						dplayerwins.setText(name2p);
					}

					share1p = 2;
					if (camwin2p == 2) {
						camimg.setVisibility(View.VISIBLE);
					}

				}
			}, 1000);
			return draw;

			// different combination for player 2 win check
		} else if (cellOwner[1][1] == 1 && cellOwner[1][2] == 1
				&& cellOwner[1][3] == 1) {
			draw = true;

			score2_2p += 1; // Add to player 2's score
			((TextView) findViewById(R.id.score_2p_1d)).setText(":"
					+ String.valueOf(score2_2p));

			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {
					cells[row][col].setClickable(false);

				}
			playerwin = false;
			windraw = 1;

			row1.setVisibility(View.VISIBLE);

			// Delay to Play Again Layout which show at the end palyerwin
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {
					animate(); // start animation
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					dplayerwins.setVisibility(View.VISIBLE);

					if (name2p.length() == 0) {
						dplayerwins.setText("Player2");
					} else {

						dplayerwins.setText(name2p);
					}

					share1p = 2;
					if (camwin2p == 2) {
						camimg.setVisibility(View.VISIBLE);
					}

				}
			}, 1000);
			return draw;
			// different combination for player 2 win check
		} else if (cellOwner[2][1] == 1 && cellOwner[2][2] == 1
				&& cellOwner[2][3] == 1) {
			draw = true;

			score2_2p += 1; // Add to player 2's score
			((TextView) findViewById(R.id.score_2p_1d)).setText(":"
					+ String.valueOf(score2_2p));

			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {
					cells[row][col].setClickable(false);

				}
			playerwin = false;
			windraw = 1;
			row2.setVisibility(View.VISIBLE);

			// Delay to Play Again Layout which show at the end palyerwin
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {
					animate(); // start animation
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					dplayerwins.setVisibility(View.VISIBLE);

					if (name2p.length() == 0) {
						dplayerwins.setText("Player2");
					} else {

						dplayerwins.setText(name2p);
					}
					share1p = 2;
					if (camwin2p == 2) {
						camimg.setVisibility(View.VISIBLE);
					}

				}
			}, 1000);
			return draw;
			// different combination for player 2 win check
		} else if (cellOwner[3][1] == 1 && cellOwner[3][2] == 1
				&& cellOwner[3][3] == 1) {
			draw = true;

			score2_2p += 1; // Add to player 2's score
			((TextView) findViewById(R.id.score_2p_1d)).setText(":"
					+ String.valueOf(score2_2p));

			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {
					cells[row][col].setClickable(false);

				}
			playerwin = false;
			windraw = 1;
			row3.setVisibility(View.VISIBLE);

			// Delay to Play Again Layout which show at the end palyerwin
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {
					animate();
					// start animation
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					dplayerwins.setVisibility(View.VISIBLE);

					if (name2p.length() == 0) {
						dplayerwins.setText("Player2");
					} else {

						dplayerwins.setText(name2p);
					}

					share1p = 2;
					if (camwin2p == 2) {
						camimg.setVisibility(View.VISIBLE);
					}

				}

			}, 1000);

			return draw;

			// different combination for player 2 win check
		} else if (cellOwner[1][1] == 1 && cellOwner[2][1] == 1
				&& cellOwner[3][1] == 1) {
			draw = true;

			score2_2p += 1; // Add to player 2's score
			((TextView) findViewById(R.id.score_2p_1d)).setText(":"
					+ String.valueOf(score2_2p));

			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {
					cells[row][col].setClickable(false);

				}
			playerwin = false;

			windraw = 1;
			col3.setVisibility(View.VISIBLE);

			// Delay to Play Again Layout which show at the end palyerwin
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				public void run() {
					animate();
					// start animation
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					dplayerwins.setVisibility(View.VISIBLE);

					if (name2p.length() == 0) {
						dplayerwins.setText("Player2");
					} else {

						dplayerwins.setText(name2p);
					}

					share1p = 2;
					if (camwin2p == 2) {
						camimg.setVisibility(View.VISIBLE);
					}

				}
			}, 1000);

			return draw;

			// start code for game draw
		} else {
			// Reached when player 2 has no line; flag becomes true if any cell is still empty
			// (owner 2).
			boolean flag = false;
			// The break leaves only the inner loop, but once flag is true it stays true, so the
			// result is still correct.
			for (row = 1; row <= 3; row++)
				for (col = 1; col <= 3; col++) {
					if (cellOwner[row][col] == 2) {
						flag = true;
						break;
					}

				}

			// Example: if player 1 completes a line with the ninth move, flag is false but windraw
			// is 1, so no draw is shown.
			if (flag == false && windraw != 1) {
				draw = true;
				// A draw shows its controls immediately with no delay and no winner image; share1p
				// stays 0, which selects the draw message.
				animate();
				// start animation
				playagain.setVisibility(View.VISIBLE);
				playAgainPrompt.setVisibility(View.VISIBLE);
				quit.setVisibility(View.VISIBLE);
				share.setVisibility(View.VISIBLE);

				draw2.setVisibility(View.VISIBLE); // showing the draw image
			}

		}

		// True after a player 1 win or a draw, and false while play continues.
		return draw;

	}

	/**
	 * Opens the Play screen without calling the superclass method, so this activity is not
	 * finished in the usual way.
	 */
	public void onBackPressed() {
		Intent inp = new Intent(this, Play.class);
		startActivity(inp);
		// Ends the whole process right after starting Play.
		System.exit(0);

	}

	/**
	 * Refreshes the Facebook name whenever the screen returns to the foreground.
	 */
	protected void onResume() {
		super.onResume();
		name();
	}

	protected void onPause() {

		// Stops display-ad auto refresh while paused; the name lookup is also started again.
		TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(
				false);
		super.onPause();
		name();
	}

	protected void onDestroy() {
		// Sends Tapjoy's shutdown event before the activity is torn down.
		TapjoyConnect.getTapjoyConnectInstance().sendShutDownEvent();
		super.onDestroy();
	}

	/**
	 * Applies staged Tapjoy results on the Handler thread. A new display ad replaces whatever is
	 * in adLinearLayout, and text goes to pointsTextView only when that view is set; each flag is
	 * cleared after use.
	 */
	private void updateResultsInUi() {
		if (update_display_ad) {
			adLinearLayout.removeAllViews();
			adLinearLayout.addView(adView);

			update_display_ad = false;
		}

		// Update the results.
		if (pointsTextView != null && update_text) {
			pointsTextView.setText(displayText);
			update_text = false;
		}
	}

	/**
	 * Either replaces displayText with "currency: total" or, right after an earned-points message,
	 * appends it on a new line. For example, "You've just earned 5 Tap Points!" then becomes that
	 * text followed by a new line and "Coins: 30".
	 */
	public void getUpdatePoints(final String currencyName, final int pointTotal) {
		Log.i(TAG_add, "currencyName: " + currencyName);
		Log.i(TAG_add, "pointTotal: " + pointTotal);
		currency_name = currencyName;
		point_total = pointTotal;
		update_text = true;
		if (earnedPoints) {
			displayText += "\n" + currencyName + ": " + pointTotal;
			earnedPoints = false;
		} else {
			displayText = currencyName + ": " + pointTotal;
		}
		// Posts to the main-thread Handler so that the view update does not depend on which thread
		// delivered the callback.
		mHandler.post(mUpdateResults);
	}

	/**
	 * On failure a fixed message replaces displayText.
	 */
	public void getUpdatePointsFailed(final String error) {
		Log.i(TAG_add, "getTapPoints error: " + error);

		update_text = true;
		displayText = "Unable to retrieve tap points from server.";
		mHandler.post(mUpdateResults);
	}

	/**
	 * Spend responses always replace the text; they do not consult earnedPoints.
	 */
	public void getSpendPointsResponse(final String currencyName,
			final int pointTotal) {
		Log.i(TAG_add, "currencyName: " + currencyName);
		Log.i(TAG_add, "pointTotal: " + pointTotal);
		update_text = true;
		displayText = currencyName + ": " + pointTotal;
		mHandler.post(mUpdateResults);
	}

	public void getSpendPointsResponseFailed(final String error) {
		Log.i(TAG_add, "spendTapPoints error: " + error);

		update_text = true;
		displayText = "Spend Tap Points: " + error;
		mHandler.post(mUpdateResults);
	}

	/**
	 * Scales the ad to the container's measured width, which is only meaningful after layout has
	 * run, then posts it for insertion.
	 */
	public void getDisplayAdResponse(final View view) {
		int desired_width = adLinearLayout.getMeasuredWidth();
		adView = scaleDisplayAd(view, desired_width);
		update_display_ad = true;
		mHandler.post(mUpdateResults);
	}

	public void getDisplayAdResponseFailed(final String error) {
		Log.i(TAG_add, "getDisplayAd error: " + error);

		update_text = true;
		displayText = "Display Ads: " + error;
		mHandler.post(mUpdateResults);
	}

	public void getAwardPointsResponse(final String currencyName,
			final int pointTotal) {
		update_text = true;
		displayText = currencyName + ": " + pointTotal;
		mHandler.post(mUpdateResults);
	}

	public void getAwardPointsResponseFailed(final String error) {
		update_text = true;
		displayText = "Award Points: " + error;
		mHandler.post(mUpdateResults);
	}

	/**
	 * Sets earnedPoints so that the next getUpdatePoints appends the new total below this message.
	 */
	public void earnedTapPoints(final int pointTotal) {
		earnedPoints = true;
		update_text = true;
		displayText = "You've just earned " + pointTotal + " Tap Points!";
		mHandler.post(mUpdateResults);
	}

	public void videoStart() {
		Log.i(TAG_add, "VIDEO START");
	}

	/**
	 * Status codes 1 to 3 get specific messages; any other code leaves displayText as it was but
	 * still posts an update.
	 */
	public void videoError(final int statusCode) {
		Log.i(TAG_add, "VIDEO ERROR: " + statusCode);
		switch (statusCode) {
		case 1:
			displayText = "VIDEO ERROR: No SD card or external media storage mounted on device";
			break;
		case 2:
			displayText = "VIDEO ERROR: Network error on init videos";
			break;
		case 3:
			displayText = "VIDEO ERROR: Error playing video";
			break;
		}

		update_text = true;
		mHandler.post(mUpdateResults);
	}

	public void videoComplete() {
		Log.i(TAG_add, "VIDEO COMPLETE");
	}

	/**
	 * Called when a requested full-screen ad is ready, and shows it right away.
	 */
	public void getFullScreenAdResponse() {
		Log.i(TAG_add, "Displaying Full Screen Ad..");
		TapjoyConnect.getTapjoyConnectInstance().showFullScreenAd();

	}

	/**
	 * No ad is shown in this case, and the failure text is staged for display.
	 */
	public void getFullScreenAdResponseFailed(final int error) {
		Log.i(TAG_add, "No Full Screen Ad to display: " + error);

		update_text = true;
		displayText = "No Full Screen Ad to display.";
		mHandler.post(mUpdateResults);
	}

	/**
	 * Returns the view unchanged unless it is wider than targetWidth; in that case it must be a
	 * WebView, since it is cast to one to set zoom, padding, scroll bars and the initial scale.
	 */
	public static View scaleDisplayAd(View adView, int targetWidth) {
		int adWidth = adView.getLayoutParams().width;
		int adHeight = adView.getLayoutParams().height;
		if (adWidth > targetWidth) {
			int width = targetWidth;
			// Scale as a whole percentage: an ad 320 wide with a target of 240 gives 0.75, so the
			// initial scale is 75.
			Double val = new Double(width) / new Double(adWidth);
			int scale = val.valueOf(val * 100d).intValue();

			((WebView) adView).getSettings().setSupportZoom(true);
			((WebView) adView).setPadding(0, 0, 0, 0);
			((WebView) adView).setVerticalScrollBarEnabled(false);
			((WebView) adView).setHorizontalScrollBarEnabled(false);
			((WebView) adView).setInitialScale(scale);
			// Height keeps the aspect ratio with integer division: 240 times a height of 50,
			// divided by 320, gives 37.
			ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(
					targetWidth, targetWidth * adHeight / adWidth);
			adView.setLayoutParams(layout);
		}
		return adView;
	}

	/**
	 * Maps Tapjoy view types 0 to 3 to readable names for logging; other values are echoed as
	 * "undefined type".
	 */
	public String getViewName(int type) {
		String name;
		switch (type) {
		case 0:
			name = "offer wall ad";
			break;
		case 1:
			name = "fullscreen ad";
			break;
		case 2:
			name = "daily reward ad";
			break;
		case 3:
			name = "video ad";
			break;
		default:
			name = "undefined type: " + type;
		}

		return name;
	}

	/**
	 * Decodes an image file subsampled so that it fits roughly within width by height, using a
	 * first pass that reads only the dimensions.
	 */
	Bitmap ShrinkBitmap(String file, int width, int height) {

		BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
		bmpFactoryOptions.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, no pixels are decoded; only outWidth and outHeight are
		// filled in.
		Bitmap bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions);

		// Example: a 1000x750 photo with a 200x200 target gives heightRatio 4 and widthRatio 5;
		// the larger, 5, becomes inSampleSize, and the decoder rounds it down to a power of two,
		// so the photo is decoded at a quarter of its size.
		int heightRatio = (int) Math.ceil(bmpFactoryOptions.outHeight
				/ (float) height);
		int widthRatio = (int) Math.ceil(bmpFactoryOptions.outWidth
				/ (float) width);

		if (heightRatio > 1 || widthRatio > 1) {
			if (heightRatio > widthRatio) {
				bmpFactoryOptions.inSampleSize = heightRatio;
			} else {
				bmpFactoryOptions.inSampleSize = widthRatio;
			}
		}

		// The flag must be cleared, or the second decode would again return dimensions only.
		bmpFactoryOptions.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(file, bmpFactoryOptions);
		return bitmap;
	}

	/**
	 * Posts at once with a valid session. Otherwise it registers an auth listener in place of any
	 * earlier one and logs in, posting on success and doing nothing on failure.
	 */
	public void postMessage() {
		if (facebookConnector.getFacebook().isSessionValid()) {
			postMessageInThread();
		} else {
			// Without removing the previous listener, each failed share tap would leave another
			// listener registered, and a later successful login would post once per listener.
			SessionEvents.removeAuthListener(listener);
			listener = new SessionEvents.AuthListener() {
				public void onAuthSucceed() {
					postMessageInThread();
				}

				public void onAuthFail(String error) {
				}
			};
			SessionEvents.addAuthListener(listener);
			facebookConnector.login();
		}
	}

	/**
	 * Runs the network post off the main thread; a failure is only logged and no dialog appears.
	 */
	private void postMessageInThread() {
		Thread t = new Thread() {
			public void run() {
				try {
					facebookConnector.postMessageOnWall(getFacebookMsg());
					// The confirmation dialog must be created on the main thread, so it is posted
					// to mFacebookHandler instead of being built here.
					mFacebookHandler.post(mUpdateFacebookNotification);
				} catch (Exception ex) {
					Log.e(TAG, "Error sending msg", ex);
				}
			}
		};
		t.start();
	}

	/**
	 * Builds the wall text from share1p: 1 means player 1 beat player 2, 2 means the reverse, and
	 * anything else means a draw. Player 1 is named by name1p, else the Facebook full name when a
	 * Facebook user name is known, else "Player1"; player 2 is named by name2p, else "Player2".
	 */
	private String getFacebookMsg() {
		return share1p == 1 ? (name1p.length() == 0 && name2p.length() == 0) ? (fbusername != null ? fb_fullname
				+ " Beat Player2 On Talk Tac Toe"
				: "Player1 Beat Player2 On Talk Tac Toe")
				: name1p.length() == 0 ? (fbusername != null ? fb_fullname
						+ " Beat " + name2p + " On Talk Tac Toe" : "Player1 Beat "
						+ name2p + " On Talk Tac Toe")
						: name2p.length() == 0 ? name1p + " Beat Player2 On Talk Tac Toe"
								: name1p + " Beat " + name2p
										+ " On Talk Tac Toe" : share1p == 2 ? (name1p
				.length() == 0 && name2p.length() == 0) ? fbusername != null ? "Player2 Beat "
				+ fb_fullname + " On Talk Tac Toe"
				: "Player2 Beat Player1 On Talk Tac Toe"
						: name1p.length() == 0 ? fbusername != null ? name2p
								+ " Beat " + fb_fullname + " On Talk Tac Toe"
								: name2p + " Beat Player1 On Talk Tac Toe"
								: name2p.length() == 0 ? "Player2 Beat "
										+ name1p + " on Talk Tac Toe" : name2p
										+ " Beat " + name1p
										+ " On Talk Tac Toe" : (name1p
				.length() == 0 && name2p.length() == 0) ? fbusername != null ? "The Game Between "
				+ fb_fullname + " and Player2 is Draw On Talk Tac Toe"
				: "The Game Between Player1 and Player2 is Draw On Talk Tac Toe"
				: name1p.length() == 0 ? fbusername != null ? "The Game Between "
						+ fb_fullname
						+ " and "
						+ name2p
						+ " is Draw On Talk Tac Toe"
						: "The Game Between Player1 and "
								+ name2p
								+ " is Draw On Talk Tac Toe"
								: name2p.length() == 0 ? "The Game Between "
										+ name1p
										+ " and Player2 is Draw On Talk Tac Toe"
										: "The Game Between " + name1p
												+ " and " + name2p
												+ " is Draw On Talk Tac Toe";

	}

	/**
	 * Runs on the main thread after a successful post. It refreshes the Facebook name, then shows
	 * a dialog that cannot be dismissed with Back, only with its Ok button.
	 */
	final Runnable mUpdateFacebookNotification = new Runnable() {
		public void run() {

			// Refreshes fbusername, since a login may have just happened during the share.
			name();

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					GameActivity2p.this);
			alertDialogBuilder.setTitle("Facebook");

			// set dialog message
			alertDialogBuilder
					.setMessage("Your message has been posted successfully.")
					.setCancelable(false)
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
		}
	};

	/**
	 * Runnable posted by every Tapjoy callback so that their staged results are applied through
	 * updateResultsInUi.
	 */
	final Runnable mUpdateResults = new Runnable() {
		public void run() {
			updateResultsInUi();
		}
	};

}
