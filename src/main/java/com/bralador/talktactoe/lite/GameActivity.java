/*
 * Runs one round of a picture-based tic-tac-toe game between the player and a computer opponent,
 * with a running score passed from round to round through intent extras. onCreate reads names,
 * sound, picture and difficulty settings from shared preferences, picks distinct pictures for both
 * sides and calls setBoard, which attaches a MyClickListener to each of the nine cells. A player
 * click marks a cell with 0, then checkBoard looks for a finished line, and if play continues
 * AI.takeTurn picks a cell that markSquare records as 1 before calling checkBoard again. After a
 * result the share button can post a message to Facebook from a background thread. Tapjoy
 * callbacks store text in fields and post mUpdateResults so the views change on the main thread.
 */
package com.bralador.talktactoe.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Random;

/**
 * Acts as the listener for several Tapjoy callback interfaces. Each callback only stores text or
 * an ad view in fields and posts mUpdateResults; the view changes themselves happen in
 * updateResultsInUi.
 */
public class GameActivity extends Activity implements TapjoyNotifier,
	TapjoyFullScreenAdNotifier,TapjoySpendPointsNotifier,TapjoyDisplayAdNotifier,
	TapjoyAwardPointsNotifier,TapjoyEarnedPointsNotifier, TapjoyVideoNotifier {
	
    /**
     * Log tag used by the points and ad callbacks; the video and full screen callbacks log with
     * the same string written out directly.
     */
    public static final String TAG_add = "EASY APP";
	
	private static final String FACEBOOK_APPID = "YOUR_FACEBOOK_APP_ID";
	private static final String FACEBOOK_PERMISSION = "publish_stream";
	private static final String TAG = "FacebookSample";
	/**
	 * Created at the start of onCreate; every share, login and name lookup in this class goes
	 * through this connector.
	 */
	private FacebookConnector facebookConnector;
	/**
	 * Kept in a field only so postMessage can unregister it from SessionEvents before registering
	 * a replacement.
	 */
	private SessionEvents.AuthListener listener;
	

	/**
	 * Text built by the Tapjoy callbacks and copied to the screen later by updateResultsInUi.
	 */
	String displayText = "";
	/**
	 * Set by every callback that changes displayText and cleared once updateResultsInUi has copied
	 * it, so a repeated post with no new text changes nothing.
	 */
	boolean update_text = false;
	/**
	 * Set by earnedTapPoints so that the next getUpdatePoints appends the balance below the earned
	 * message instead of replacing it.
	 */
	boolean earnedPoints = false;
	
	/**
	 * Raised by getDisplayAdResponse and cleared by updateResultsInUi after it swaps the new
	 * adView into adLinearLayout.
	 */
	boolean update_display_ad = false;
	
	/**
	 * Created when the activity object is constructed on the main thread, so runnables posted here
	 * from the callbacks run on that thread.
	 */
	final Handler mHandler = new Handler();
	String currency_name;
	int point_total;
	LinearLayout adLinearLayout;
	View  adView;
	
	/**
	 * Result of the finished round for the share text: 1 when the player won, 2 when the computer
	 * won, and 0 otherwise, which getFacebookMsg treats as a draw.
	 */
	int share1p;
	/**
	 * Running totals for the player and the computer. onCreate reads them from the intent extras
	 * and the play-again button passes them on, so they carry across rounds.
	 */
	int score1 = 0;
	int score2 = 0;
	/**
	 * True while the round is open. Every winning branch of checkBoard sets it to false, after
	 * which MyClickListener no longer draws the player's picture on a clicked cell.
	 */
	boolean playerwin = true;

	TextView score1_txt, Score2_txt;
	TextView player;
	TextView textView;
	/**
	 * Name saved under "name" in the "Sample" preferences; empty when no name was saved.
	 */
	String name1;
	/**
	 * Read from the same preference key as name1, so it is empty exactly when name1 is.
	 * getFacebookMsg tests it to choose between the saved name and the Facebook name.
	 */
	private String pwins;
	TextView playerwins;
	/**
	 * Difficulty read from the "Ticl" preferences. AI.takeTurn treats 1 and 2 as its two simpler
	 * rule sets and any other value, including the default 0, as the hardest.
	 */
	int level;
	/**
	 * computerwin is the computer's picture code from 1 to 10, chosen in onCreate and read by
	 * markSquare. camwin becomes 1 when the player places the camera picture, and a player win
	 * then also reveals camimage.
	 */
	int computerwin,camwin;
	ImageView row1;
	ImageView col2;
	ImageView col1;
	ImageView col3;
	ImageView row2;
	ImageView row3;
	ImageView diag1;
	ImageView diag2;
	ImageView draw;
	ImageView win;
	
	ImageView win1;
	ImageView camimage;
	ImageView image1, image;
	int winimg;
	/**
	 * Camera picture loaded in onCreate when playerImageId is 11. MyClickListener draws it on a
	 * cell whose picture code has no stock picture.
	 */
	Bitmap mybitmap;
	/**
	 * Sound setting from the "Tics" preferences. A value of 2 makes every move stop its sound
	 * service; any other value, including the default 0, starts it.
	 */
	int sounds;
	ImageButton share;
	/**
	 * Player picture code from the "Tic" preferences: 1 to 10 are stock pictures, 11 is the camera
	 * picture, and 0 is the value when nothing was saved.
	 */
	int playerImageId;
	Button playagain , quit  ;
	private final int RESULT_DELAY = 1000;
	/**
	 * Board views indexed [row][col] from 1 to 3. Index 0 in each dimension is never filled, which
	 * is why both board arrays are sized 4.
	 */
	ImageView[][] buttons;
	Button playAgainPrompt, share1;
	Button gmback, gmnew;
	/**
	 * Board state with the same indexing as buttons: 2 marks an empty cell, 0 the player's mark
	 * and 1 the computer's.
	 */
	int[][] cells;
    String fbusername,fb_fullname;
	String imagePath;
	EditText nameInput;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		facebookConnector = new FacebookConnector(FACEBOOK_APPID,
				GameActivity.this, getApplicationContext(),
				new String[] { FACEBOOK_PERMISSION});
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamelayout);
		
		// Only logging is turned on in the flags handed to requestTapjoyConnect.
		Hashtable<String, String> connectFlags = new Hashtable<String, String>();
		connectFlags.put("enable_logging", "true");
        
		// Connects first; the calls below then reach the connection through
		// getTapjoyConnectInstance.
		TapjoyConnect.requestTapjoyConnect(getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY", connectFlags);

		// set listener for earned points notifications
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(this);
        
		// set the view notifier listener
		TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(new TapjoyViewNotifier() {
			
			// Each view event is only logged, with getViewName turning the type code into a
			// readable label.
			@Override
			public void viewWillOpen(int viewType) {
				TapjoyLog.i("FacebookSample", "viewWillOpen: " + getViewName(viewType));
			}

			@Override
			public void viewWillClose(int viewType) {
				TapjoyLog.i("FacebookSample", "viewWillClose: " + getViewName(viewType));
			}

			@Override
			public void viewDidOpen(int viewType) {
				TapjoyLog.i("FacebookSample", "viewDidOpen: " + getViewName(viewType));
			}

			@Override
			public void viewDidClose(int viewType) {
				TapjoyLog.i("FacebookSample", "viewDidClose: " + getViewName(viewType));
			}
		});
        
		// Expects the starting intent to carry an extras bundle. A missing score key yields 0, as
		// on the first round.
		score1 = getIntent().getExtras().getInt("score1", 0);
		score2 = getIntent().getExtras().getInt("score2", 0);
		 System.out.println("score1:::"+score1+"score2::::"+score2);

		((TextView) findViewById(R.id.p_score1_id)).setText(":"
				+ String.valueOf(score1));
		((TextView) findViewById(R.id.c_score_id)).setText(":"
				+ String.valueOf(score2));
		// The prompt stays hidden until a round ends; checkBoard shows it again together with the
		// other result views.
		playAgainPrompt = (Button) findViewById(R.id.playagainsingle);
		playAgainPrompt.setVisibility(View.INVISIBLE);
		
		 System.out.println("bean path is::::"+imagePath);
		share = (ImageButton) findViewById(R.id.share);
		
		
		// Static values on FacebookConnector filled by an earlier name lookup; fbusername is
		// tested for null below before it is used.
		fbusername = FacebookConnector.fbUserName;
		fb_fullname=FacebookConnector.FullName;
		player = (TextView) findViewById(R.id.playernm);

		SharedPreferences settings = getSharedPreferences("Sample", MODE_PRIVATE);
		name1 = settings.getString("name", "");
		// With no saved name, the heading falls back to the Facebook user name and then to
		// "Player1".
		if(name1.length()==0)
		{
			if(fbusername!=null)
			{
				player.setText(fbusername);
			}
			else
			{
				player.setText("Player1");
			}
		}
		else {
		// Names longer than five characters are cut to five plus two dots and drawn smaller. For
		// example "Alexander" becomes "Alexa..".
		if (name1.length() > 5) {
			String resultName=name1.substring(0,5);
			player.setText(resultName+".."); 
			player.setTextSize(14);
		} else {
			player.setText(name1);
		}}
		System.out.println("name1::::::"+name1);
	
		// Winner label shown with the result. It starts hidden, and checkBoard replaces its text
		// with "Player2" when the computer wins.
		playerwins = (TextView) findViewById(R.id.text1);
		
		SharedPreferences settingsn = getSharedPreferences("Sample", MODE_PRIVATE);
		pwins= settingsn.getString("name", "");
		System.out.println("pwins:::::::"+pwins);
		if(pwins.length()==0)
		{
			if(fbusername!=null)
			{
				playerwins.setText(fbusername);
			}
			else
			{
				playerwins.setText("Player1");
			}
		}
		else
		{
			// Unlike the heading above, the winner label keeps the full saved name without
			// truncation.
			playerwins.setText(pwins);
		}
		playerwins.setVisibility(View.INVISIBLE);
		SharedPreferences setting = getSharedPreferences("Tics",MODE_PRIVATE);
		sounds = setting.getInt("values", 0);
		Log.v("info", "Sounds Value "+sounds);
		SharedPreferences setting4 = getSharedPreferences("Tic",MODE_PRIVATE);
		// MyClickListener reads this same "Tic"/"value" pair again on every click.
		playerImageId = setting4.getInt("value", 0);
		SharedPreferences setting1 = getSharedPreferences("Ticl",MODE_PRIVATE);
		level = setting1.getInt("valuel", 0);
		// One overlay for each of the eight possible winning lines. All start hidden until
		// checkBoard shows the line that won.
		col1 = (ImageView) findViewById(R.id.col1);
		col2 = (ImageView) findViewById(R.id.col2);
		col3 = (ImageView) findViewById(R.id.col3);
		row1= (ImageView) findViewById(R.id.row1);
		row2= (ImageView) findViewById(R.id.row2);
		row3= (ImageView) findViewById(R.id.row3);
		diag1 = (ImageView) findViewById(R.id.diag1);
		diag2= (ImageView) findViewById(R.id.diag2);

		col1.setVisibility(View.INVISIBLE);
		col2.setVisibility(View.INVISIBLE);
		col3.setVisibility(View.INVISIBLE);
		row1.setVisibility(View.INVISIBLE);
		row2.setVisibility(View.INVISIBLE);
		row3.setVisibility(View.INVISIBLE);
		diag2.setVisibility(View.INVISIBLE);
		diag1.setVisibility(View.INVISIBLE);
		// win holds the player's victory picture and win1 the computer's. Both are filled in below
		// and stay hidden until a result.
		win = (ImageView) findViewById(R.id.win);
		win1 = (ImageView) findViewById(R.id.win1);
		camimage = (ImageView) findViewById(R.id.camwin);
		camimage.setVisibility(View.INVISIBLE);
		playagain = (Button) findViewById(R.id.playagain);
		quit =(Button) findViewById(R.id.quit_btn_id);
		share = (ImageButton) findViewById(R.id.share);

		// Draw picture, shown only by the draw branch of checkBoard.
		draw = (ImageView) findViewById(R.id.draw2p);
		draw.setVisibility(View.INVISIBLE);
		playagain.setVisibility(View.INVISIBLE);
		quit.setVisibility(View.INVISIBLE);
		share.setVisibility(View.INVISIBLE);

		// Starts a new round in a fresh GameActivity in place of this one and passes the current
		// scores so the totals carry over. A full screen ad is requested at the same time.
		playagain.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// call the get full screen ad method
				TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(GameActivity.this);
				Intent ga = new Intent(GameActivity.this,
						GameActivity.class);

				ga.putExtra("score1", score1);
				ga.putExtra("score2", score2);
				startActivity(ga);
				finish();
			}
		});
		// Opens Play without finishing this activity, unlike the play-again and new-game buttons,
		// which both call finish.
		quit.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// call the get full screen ad method
				TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(GameActivity.this);
				Intent ga1 = new Intent(GameActivity.this,
						Play.class);

				startActivity(ga1);

			}
		});
		try{
		// imageSet is a field initialised to 1, and field initialisers run before onCreate, so
		// this chain is chosen by playerImageId alone. The computer gets the picture one code
		// below the player's: player 2 gives computerwin 1 and girl1, player 10 gives 9 and x, and
		// player 1, 11 or 0 fall to the last branch, which gives o. Checked code by code, the two
		// sides never share a picture.
		if ((imageSet == 1) && (playerImageId == 2)) {
			computerwin = 1;
			image = (ImageView) (findViewById(R.id.imageView113));
			image.setImageResource(R.drawable.girl1);
			win1.setImageResource(R.drawable.gingerwins);
			win1.setVisibility(View.INVISIBLE);

		} else if ((imageSet == 1) && (playerImageId == 3)) {
			computerwin = 2;
			image = (ImageView) (findViewById(R.id.imageView113));
			image.setImageResource(R.drawable.kidiconbutton);
			win1.setImageResource(R.drawable.fatwins);
			win1.setVisibility(View.INVISIBLE);

		} else if ((imageSet == 1) && (playerImageId == 4)) {
			computerwin = 3;
			image = (ImageView) (findViewById(R.id.imageView113));
			image.setImageResource(R.drawable.girl2);
			win1.setImageResource(R.drawable.blondewins);
			win1.setVisibility(View.INVISIBLE);
		}

		else if ((imageSet == 1) && (playerImageId == 5)) {
			computerwin = 4;
			image = (ImageView) (findViewById(R.id.imageView113));
			image.setImageResource(R.drawable.nerdiconbutton);
			win1.setImageResource(R.drawable.nerdwins);
			win1.setVisibility(View.INVISIBLE);

		}
		
		else if ((imageSet == 1) && (playerImageId == 6)) {
			computerwin = 5;
			image = (ImageView) (findViewById(R.id.imageView113));
			image.setImageResource(R.drawable.guyiconbutton);
			win1.setImageResource(R.drawable.guywithhairwins);
			win1.setVisibility(View.INVISIBLE);

		}
		else if ((imageSet == 1) && (playerImageId == 7)) {
			computerwin = 6;
			image = (ImageView) (findViewById(R.id.imageView113));
			image.setImageResource(R.drawable.girliconbutton);
			win1.setImageResource(R.drawable.girlwins);
			win1.setVisibility(View.INVISIBLE);

		}
		else if ((imageSet == 1) && (playerImageId == 8)) {
			computerwin = 7;
			image = (ImageView) (findViewById(R.id.imageView113));
			image.setImageResource(R.drawable.guyinhatplacement);
			win1.setImageResource(R.drawable.guyinhatwins);
			win1.setVisibility(View.INVISIBLE);

		}
		else if ((imageSet == 1) && (playerImageId == 9)) {
			computerwin = 8;
			image = (ImageView) (findViewById(R.id.imageView113));
			image.setImageResource(R.drawable.shorthairplayericon);
			win1.setImageResource(R.drawable.shorthairwins);
			win1.setVisibility(View.INVISIBLE);

		}
		else if ((imageSet == 1) && (playerImageId == 10)) {
			computerwin = 9;
			image = (ImageView) (findViewById(R.id.imageView113));
			image.setImageResource(R.drawable.x);
			win1.setImageResource(R.drawable.xwins);
			win1.setVisibility(View.INVISIBLE);

		}
		
		else {
			computerwin = 10;
			image = (ImageView) (findViewById(R.id.imageView113));
			image.setImageResource(R.drawable.o);
			win1.setImageResource(R.drawable.owins);
			win1.setVisibility(View.INVISIBLE);

		}

		// The same picture table is used for the player, drawn on imageView112, with the player's
		// own victory picture going into win.
		if ((playerImageId == 1)) {

			image = (ImageView) (findViewById(R.id.imageView112));
			image.setImageResource(R.drawable.girl1);
			win.setImageResource(R.drawable.gingerwins);
			win.setVisibility(View.INVISIBLE);

		} else if ((playerImageId == 2)) {

			image = (ImageView) (findViewById(R.id.imageView112));
			image.setImageResource(R.drawable.kidiconbutton);
			win.setImageResource(R.drawable.fatwins);
			win.setVisibility(View.INVISIBLE);

		} else if ((playerImageId == 3)) {

			image = (ImageView) (findViewById(R.id.imageView112));
			image.setImageResource(R.drawable.girl2);
			win.setImageResource(R.drawable.blondewins);
			win.setVisibility(View.INVISIBLE);

		}

		else if ((playerImageId == 4)) {

			image = (ImageView) (findViewById(R.id.imageView112));
			image.setImageResource(R.drawable.nerdiconbutton);
			win.setImageResource(R.drawable.nerdwins);
			win.setVisibility(View.INVISIBLE);

		}
		
		
		else if ((playerImageId == 5)) {

			image = (ImageView) (findViewById(R.id.imageView112));
			image.setImageResource(R.drawable.guyiconbutton);
			win.setImageResource(R.drawable.guywithhairwins);
			win.setVisibility(View.INVISIBLE);

		}
		
		else if ((playerImageId == 6)) {

			image = (ImageView) (findViewById(R.id.imageView112));
			image.setImageResource(R.drawable.girliconbutton);
			win.setImageResource(R.drawable.girlwins);
			win.setVisibility(View.INVISIBLE);

		}
		else if ((playerImageId == 7)) {

			image = (ImageView) (findViewById(R.id.imageView112));
			image.setImageResource(R.drawable.guyinhatplacement);
			win.setImageResource(R.drawable.guyinhatwins);
			win.setVisibility(View.INVISIBLE);

		}
		else if ((playerImageId == 8)) {

			image = (ImageView) (findViewById(R.id.imageView112));
			image.setImageResource(R.drawable.shorthairplayericon);
			win.setImageResource(R.drawable.shorthairwins);
			win.setVisibility(View.INVISIBLE);

		}
		else if ((playerImageId == 9)) {

			image = (ImageView) (findViewById(R.id.imageView112));
			image.setImageResource(R.drawable.x);
			win.setImageResource(R.drawable.xwins);
			win.setVisibility(View.INVISIBLE);

		}
		else if ((playerImageId == 10)) {

			image = (ImageView) (findViewById(R.id.imageView112));
			image.setImageResource(R.drawable.o);
			win.setImageResource(R.drawable.owins);
			win.setVisibility(View.INVISIBLE);

		}

		 else if (playerImageId == 11) {
			 try {
			 image = (ImageView) (findViewById(R.id.imageView112));
			
					Log.v("image path is 8888888888 <<<<<<<< ", ViewPagerStyleActivity.ImagePathCam);
					mybitmap = ShrinkBitmap(ViewPagerStyleActivity.ImagePathCam, 200,200);
					image.setImageBitmap(mybitmap);
					win.setImageBitmap(mybitmap);
					win.setVisibility(View.INVISIBLE);
				
		}

			 catch(OutOfMemoryError e)
				{
					Log.e(TAG,
							"Error capturing image", e);	
					
					
				}
			 }
		}
			
		catch (Exception e)
		{
			// Any other exception while setting the pictures is logged, and the screen carries on
			// with whatever pictures were already set.
			Log.e(TAG,
					"Error taking image", e);	
			
			
		}
				
			
		gmback = (Button) findViewById(R.id.gameback);
		gmback.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Going back clears "second1" and "second2" in the "TIC" preferences. commit
				// writes synchronously, so the flags are stored before ViewPagerStyleActivity
				// starts.
				SharedPreferences sp1 = getSharedPreferences("TIC", MODE_PRIVATE);
				SharedPreferences.Editor e1 = sp1.edit();
				e1.putBoolean("second1", false);
				e1.putBoolean("second2", false);
				e1.commit();
				Intent set = new Intent(GameActivity.this,ViewPagerStyleActivity.class);

				startActivity(set);
				GameActivity.this.finish();
				
			}
		});
		gmnew = (Button) findViewById(R.id.gamenew);
		gmnew.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// A new game resets flags in three preference files, "Tic", "Tic2p" and "Tic1p".
				// Preference file names are case-sensitive, so these are separate from the "TIC"
				// file the back button clears. The button then requests a full screen ad and opens
				// Player.
				SharedPreferences sp = getSharedPreferences("Tic", MODE_PRIVATE);
				SharedPreferences.Editor e = sp.edit();
				e.putBoolean("first", false);
				e.commit();
				SharedPreferences sp3 = getSharedPreferences("Tic2p", MODE_PRIVATE);
				SharedPreferences.Editor e3 = sp3.edit();
				e3.putBoolean("second2", false);
				e3.commit();
				SharedPreferences sp1 = getSharedPreferences("Tic1p", MODE_PRIVATE);
				SharedPreferences.Editor e1 = sp1.edit();
				e1.putBoolean("second1", false);
				e1.commit();

				// call the get full screen ad method
				TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(GameActivity.this);
				
				Intent set = new Intent(GameActivity.this, Player.class);
				
				startActivity(set);
				GameActivity.this.finish();
			}
		});
		
		
		// Builds the board and the AI once per activity; a new round starts a fresh activity
		// rather than calling this again.
		setBoard();
		
		
		
		// The share button is visible only after a result. A click checks the network before any
		// Facebook call.
		share.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				checkInternetConnection();
			}
		});
		
	}

	
	/**
	 * Posts only when an active network exists and is both available and connected. Otherwise it
	 * shows a short toast and does nothing else.
	 */
	private void checkInternetConnection() {
		ConnectivityManager connectivityManager
	      = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	    if ( connectivityManager.getActiveNetworkInfo() != null
	      && connectivityManager.getActiveNetworkInfo().isAvailable()
	      && connectivityManager.getActiveNetworkInfo().isConnected() ) {
	    	 Log.v(TAG, "Internet connectd");
	    		postMessage();
	    } else {
	    	Toast.makeText(getBaseContext(), "No Internet connection", Toast.LENGTH_SHORT).show();
	    	 Log.v(TAG, "Internet Connection Not Present");	    	
	      
	    }
	}
	
	/**
	 * Runs getName on a new thread and then copies the static fbUserName into fbusername. Nothing
	 * waits for that thread, so fbusername may still hold the old value when this returns. Called
	 * from onResume, onPause and after each successful post; without a valid session it only logs.
	 */
	public void name()
	{
		Log.v("info", "11111");
		if(facebookConnector.getFacebook().isSessionValid()) {
			Log.v("info", "33333");
			Thread t = new Thread() {
				public void run() {
				try {
					facebookConnector.getName();
					fbusername = FacebookConnector.fbUserName;
					System.out.println("Name::::::::::"+fbusername);
					if (fbusername != null) {
						Log.v("info", "44444");
					} else {Log.v("info", "5555");
						
					}
				} catch(Exception ex)
						{
							Log.e(TAG,
									"Error getting first name", ex);
						}
					}
				};
				t.start();
		}else{
			Log.v("info", "222");
		}
	}
	
	/**
	 * Decodes a file in two passes: first only its size, then its pixels, using a sample size
	 * taken from the larger of the two rounded-up ratios. For a 1000 by 800 photo and a 200 by 200
	 * target the ratios are 5 and 4, so inSampleSize is 5. A picture already within the target
	 * keeps the default and decodes at full size.
	 */
	Bitmap ShrinkBitmap(String file, int width, int height){
		
	  BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
	  // A bounds-only decode fills outWidth and outHeight without allocating pixels and returns no
	  // bitmap.
	  bmpFactoryOptions.inJustDecodeBounds = true;
	  Bitmap bmp = BitmapFactory.decodeFile(file, bmpFactoryOptions);
	  
	  int heightRatio = (int)Math.ceil(bmpFactoryOptions.outHeight/(float)height);
	  int widthRatio = (int)Math.ceil(bmpFactoryOptions.outWidth/(float)width);

	  
	  if (heightRatio > 1 || widthRatio > 1){
	         if (heightRatio > widthRatio){
	                bmpFactoryOptions.inSampleSize = heightRatio;    
	            } else {
	                bmpFactoryOptions.inSampleSize = widthRatio; 
	            }  
	  }
	  
	  // Must be reset here, or the second decode would again return only the bounds.
	  bmpFactoryOptions.inJustDecodeBounds = false;
	  bmp = BitmapFactory.decodeFile(file, bmpFactoryOptions);
	  return bmp;

	}
	
	
	
	
	/**
	 * Entry point for sharing once the network check has passed: it posts at once when the session
	 * is valid and logs in first otherwise.
	 */
	public void postMessage() {
		if(facebookConnector.getFacebook().isSessionValid()) {
			postMessageInThread();
		} else {
			// log in first and post once the login has succeeded; an earlier share still
			// waiting on a login is dropped, so one login posts once
			SessionEvents.removeAuthListener(listener);
			listener = new SessionEvents.AuthListener() {
				public void onAuthSucceed() {
					postMessageInThread();
				}
				// A failed login leaves this listener registered; the next share removes it before
				// adding another.
				public void onAuthFail(String error) {
				}
			};
			SessionEvents.addAuthListener(listener);
			facebookConnector.login();
		}

	}
	
	
	/**
	 * The wall post runs on a new thread. On success the confirmation runnable goes through
	 * mFacebookHandler so the dialog is built on the main thread; a failure is only logged and
	 * shows nothing to the user.
	 */
	private void postMessageInThread() {
			Thread t = new Thread() {
				public void run() {
				try {
					facebookConnector.postMessageOnWall(getFacebookMsg());
					mFacebookHandler.post(mUpdateFacebookNotification);
				}
				catch(Exception ex)
				{
					Log.e(TAG,
							"Error sending msg", ex);
				}
				}
			};
			t.start();
	}
	/**
	 * Builds the wall text from share1p and the saved name. Because pwins and name1 share one key,
	 * an empty pwins means no saved name, and fbusername then decides between the plain "Player1"
	 * text and fb_fullname. For example, share1p 1 with no saved name and a known Facebook user
	 * gives fb_fullname followed by " Beat Player2 On Talk Tac Toe".
	 */
	private String getFacebookMsg()
	{
		if(share1p == 1)
		{
		if(pwins.length()==0)
		{
			if(fbusername==null)
			{
				return "Player1 Beat Player2 On Talk Tac Toe";
			}
			else {
				return fb_fullname+" "+ "Beat Player2 On Talk Tac Toe";
			}
		}
		else{
			return name1+" " + "Beat "+ "Player2 On Talk Tac Toe";	
		}
		}
		else if(share1p == 2)
		{
			if(pwins.length()==0)
			{
				if(fbusername==null)
				{
					return "Player2 Beat Player1 On TalkTacToe";
				}
				else
				{
					
					return "PLayer2 Beat "+fb_fullname+" On Talk Tac Toe";
				}
			}
			else
			{
				return "Player2 Beat "+name1+" On Talk Tac Toe";	
			}
		}
		else
		{
			if(pwins.length()==0)
			{
				if(fbusername==null)
				{
					return "The Game Between Player 1 and Player 2 is Draw On Talk Tac Toe";
				}
				else
				{
					
					return "The Game Between "+fb_fullname+" and player2  is Draw On Talk Tac Toe";	
				}
			}
			else
			{
				return "The Game Between "+name1+" and Player2 is Draw On Talk Tac Toe";	
			}
		}
   }
	/**
	 * Created on the main thread when the activity is constructed, so the confirmation posted from
	 * the posting thread runs there.
	 */
	private final Handler mFacebookHandler = new Handler();
	/**
	 * Runs on the main thread after a successful post. It refreshes the name and shows a dialog
	 * that back cannot dismiss; only its Ok button closes it.
	 */
	final Runnable mUpdateFacebookNotification = new Runnable() {
		public void run() {
			
			
			name();
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					GameActivity.this);

			// set title
			alertDialogBuilder.setTitle("Facebook");
            // set dialog message
			alertDialogBuilder
                .setMessage("Your message has been posted successfully.")
				.setCancelable(false)
				.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						// close the dialog
						 dialog.cancel();
					}
				});
					

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
				

				// show it
				alertDialog.show();
		}
	};
	
	// Create runnable for posting
		final Runnable mUpdateResults = new Runnable() {
		    // Posted by every Tapjoy callback through mHandler; it only forwards to
		    // updateResultsInUi.
		    public void run() {
		    	    updateResultsInUi();
		    }
		};
		 
		/**
		 * Applies the changes the callbacks have flagged: it swaps in the latest display ad and
		 * copies displayText into pointsTextView, clearing each flag so every change is applied
		 * once. While pointsTextView is null, update_text stays set and the text waits for a later
		 * post.
		 */
		private void updateResultsInUi() {
			
			if (update_display_ad) {
				adLinearLayout.removeAllViews();
				adLinearLayout.addView(adView);
				update_display_ad = false;
			}
			// Back in the UI thread -- update our UI elements
			if ( (pointsTextView != null) && (update_text == true) ) {
				pointsTextView.setText(displayText);
				update_text = false;
			}

   }
		TextView pointsTextView;
		@Override
		public void getUpdatePoints(String currencyName, int pointTotal) {
			Log.i(TAG_add, "currencyName: " + currencyName);
			Log.i(TAG_add, "pointTotal: " + pointTotal);
			
			currency_name = currencyName;
			point_total = pointTotal;
			
			update_text = true;
			if (earnedPoints == true) { // just earned points, append to the text
				displayText = displayText + "\n" + currencyName
								+ ": " + pointTotal;
				earnedPoints = false;
			}
			else {
				displayText = currencyName + ": " + pointTotal;
			}
			mHandler.post(mUpdateResults);
			
		}

		@Override
		public void getUpdatePointsFailed(String error) {
			Log.i(TAG_add, "getTapPoints error: " + error);
			
			update_text = true;
			displayText = "Unable to retrieve tap points from server.";
			mHandler.post(mUpdateResults);
			
		}

		@Override
		public void getSpendPointsResponse(String currencyName, int pointTotal) {
			Log.i(TAG_add, "currencyName: " + currencyName);
			Log.i(TAG_add, "pointTotal: " + pointTotal);
			
			update_text = true;
			displayText = currencyName + ": " + pointTotal;
			mHandler.post(mUpdateResults);
		}

		@Override
		public void getSpendPointsResponseFailed(String error) {
			Log.i(TAG_add, "spendTapPoints error: " + error);
			
			update_text = true;
			displayText = "Spend Tap Points: " + error;
			mHandler.post(mUpdateResults);
		}

		@Override
		public void getDisplayAdResponse(View view) {
			// scale the html content to fit the screen
			int desired_width = adLinearLayout.getMeasuredWidth();
			adView = scaleDisplayAd(view,desired_width);
			update_display_ad = true;
			mHandler.post(mUpdateResults);
		}

		@Override
		public void getDisplayAdResponseFailed(String error) {
			Log.i(TAG_add, "getDisplayAd error: " + error);
			
			update_text = true;
			displayText = "Display Ads: " + error;
			mHandler.post(mUpdateResults);
		}

		@Override
		public void getAwardPointsResponse(String currencyName, int pointTotal) {
			update_text = true;
			displayText = currencyName + ": " + pointTotal;
			mHandler.post(mUpdateResults);
		}

		@Override
		public void getAwardPointsResponseFailed(String error) {
			update_text = true;
			displayText = "Award Points: " + error;
			mHandler.post(mUpdateResults);
		}

		@Override
		public void earnedTapPoints(int amount) {
			// Notification that points have been earned by the user
			earnedPoints = true;
			update_text = true;
			displayText = "You've just earned " + amount + " Tap Points!";
			mHandler.post(mUpdateResults);
		}

		@Override
		public void onBackPressed() {
			Intent in = new Intent(GameActivity.this, Play.class);
			startActivity(in);
			finish();
			System.exit(0);  
		}
		
		@Override
		protected void onResume()
		{
			super.onResume();
			name();
		}

		
		
		
		@Override
		protected void onPause()
		{
			// Disable Display Ad Auto in onPause
	 	   	TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(false);
			super.onPause();
			name();
		}
		
		@Override
		protected void onDestroy()
		{
			// notify Tapjoy that the app is shutting down
	 	   	TapjoyConnect.getTapjoyConnectInstance().sendShutDownEvent();
			super.onDestroy();
		}
		
		
		
		
		/**
		 * Maps the nine layout cells into buttons with the columns mirrored: b1, b4 and b7 land in
		 * column 3 and b3, b6 and b9 in column 1. Every cell starts empty (2) and gets its own
		 * listener holding its row and column, so one listener class serves the whole board.
		 */
		private void setBoard() {
			
			ai = new AI();
			buttons = new ImageView[4][4];
			cells = new int[4][4];

			buttons[1][3] = (ImageView) findViewById(R.id.b1);
			buttons[1][2] = (ImageView) findViewById(R.id.b2);
			buttons[1][1] = (ImageView) findViewById(R.id.b3);
			buttons[2][3] = (ImageView) findViewById(R.id.b4);
			buttons[2][2] = (ImageView) findViewById(R.id.b5);
			buttons[2][1] = (ImageView) findViewById(R.id.b6);
			buttons[3][3] = (ImageView) findViewById(R.id.b7);
			buttons[3][2] = (ImageView) findViewById(R.id.b8);
			buttons[3][1] = (ImageView) findViewById(R.id.b9);
			// set the cells 2D array - will track board progress
			for (int row = 1; row <= 3; row++) {
				for (int col = 1; col <= 3; col++) {
					this.cells[row][col] = 2;
				}
			}

			for (int row = 1; row <= 3; row++) {
				for (int col = 1; col <= 3; col++) {
					buttons[row][col].setOnClickListener(new MyClickListener(row,
							col));
					// A cell found disabled is enabled again, so every cell starts the round
					// clickable.
					if (!buttons[row][col].isEnabled()) {
						buttons[row][col].setImageResource(-1);
						buttons[row][col].setEnabled(true);
					}

				}
			}

		}

		/**
		 * Handles clicks on one cell; x and y are its row and column in both buttons and cells.
		 */
		class MyClickListener implements OnClickListener {
			int x;
			int y;
			public MyClickListener(int x, int y) {
				this.x = x;
				this.y = y;
			}

			public void onClick(View view) {
				// The enabled check stops a cell from being taken twice: the first click disables
				// it, and markSquare disables each cell the computer takes.
				if (buttons[x][y].isEnabled()) {
					buttons[x][y].setEnabled(false);
					// The picture code is read from preferences on every click instead of from
					// playerImageId; both come from the same "Tic"/"value" pair. Codes 1 to 10
					// each pair a picture with its own sound service, MyService1 to MyService10.
					SharedPreferences setting101 = getSharedPreferences("Tic",MODE_PRIVATE);
					clickedImageId = setting101.getInt("value", 0);
					if(clickedImageId == 1)
					{
						
						if (sounds == 2) {
							Log.v("info", "Sounds Value "+sounds);
							stopService(new Intent(GameActivity.this,
									MyService1.class));
						} else {
							Log.v("info", "Sounds Value "+sounds);
							startService(new Intent(GameActivity.this,
									MyService1.class));
						}
						winimg = 1;
						if (playerwin) {
							Log.v("info", "Sounds Value "+sounds);
							
							buttons[x][y].setImageResource(R.drawable.girl1);
							} else {
							Log.v("info", "Sounds Value "+sounds);
							buttons[x][y].setClickable(false);
						}
					}
					else if(clickedImageId == 2)
					{
						winimg = 1;
						if (sounds == 2) {
							Log.v("info", "Sounds Value "+sounds);
							stopService(new Intent(GameActivity.this,
									MyService2.class));
						} else {
							Log.v("info", "Sounds Value "+sounds);
							startService(new Intent(GameActivity.this,
									MyService2.class));
						}
						 if (playerwin) {
							buttons[x][y].setImageResource(R.drawable.kidiconbutton);
						 } else {
							 buttons[x][y].setClickable(false);
						 }
					
					}
					else if(clickedImageId == 3)
					{
						winimg = 1;
						if (sounds == 2) {
							Log.v("info", "Sounds Value "+sounds);
							stopService(new Intent(GameActivity.this,
									MyService3.class));
						} else {
							Log.v("info", "Sounds Value "+sounds);
							startService(new Intent(GameActivity.this,
									MyService3.class));
						}
					 if (playerwin) {
						buttons[x][y].setImageResource(R.drawable.girl2);
					 } else {
						 buttons[x][y].setClickable(false);
					 }
				
				
					}
					else if(clickedImageId == 4)
					{
						winimg = 1;
						if (sounds == 2) {
							Log.v("info", "Sounds Value "+sounds);
							stopService(new Intent(GameActivity.this,
									MyService4.class));
						} else {
							Log.v("info", "Sounds Value "+sounds);
							startService(new Intent(GameActivity.this,
									MyService4.class));
						}
					 if (playerwin) {
						buttons[x][y].setImageResource(R.drawable.nerdiconbutton);
					 } else {
						 buttons[x][y].setClickable(false);
					 }
				
				
					}
					else if(clickedImageId == 5)
					{
						winimg = 1;
						if (sounds == 2) {
							Log.v("info", "Sounds Value "+sounds);
							stopService(new Intent(GameActivity.this,
									MyService5.class));
						} else {
							Log.v("info", "Sounds Value "+sounds);
							startService(new Intent(GameActivity.this,
									MyService5.class));
						}
					 if (playerwin) {
						buttons[x][y].setImageResource(R.drawable.guyiconbutton);
					 } else {
						 buttons[x][y].setClickable(false);
					 }
				
				
					}
					else if(clickedImageId == 6)
					{
						winimg = 1;
						if (sounds == 2) {
							Log.v("info", "Sounds Value "+sounds);
							stopService(new Intent(GameActivity.this,
									MyService6.class));
						} else {
							Log.v("info", "Sounds Value "+sounds);
							startService(new Intent(GameActivity.this,
									MyService6.class));
						}
					 if (playerwin) {
						buttons[x][y].setImageResource(R.drawable.girliconbutton);
					 } else {
						 buttons[x][y].setClickable(false);
					 }
				
				
					}
					else if(clickedImageId == 7)
					{
						winimg = 1;
						if (sounds == 2) {
							Log.v("info", "Sounds Value "+sounds);
							stopService(new Intent(GameActivity.this,
									MyService7.class));
						} else {
							Log.v("info", "Sounds Value "+sounds);
							startService(new Intent(GameActivity.this,
									MyService7.class));
						}
					 if (playerwin) {
						buttons[x][y].setImageResource(R.drawable.guyinhatplacement);
					 } else {
						 buttons[x][y].setClickable(false);
					 }
				
				
					}
					else if(clickedImageId == 8)
					{
						winimg = 1;
						if (sounds == 2) {
							Log.v("info", "Sounds Value "+sounds);
							stopService(new Intent(GameActivity.this,
									MyService8.class));
						} else {
							Log.v("info", "Sounds Value "+sounds);
							startService(new Intent(GameActivity.this,
									MyService8.class));
						}
					 if (playerwin) {
						buttons[x][y].setImageResource(R.drawable.shorthairplayericon);
					 } else {
						 buttons[x][y].setClickable(false);
					 }
				
				
					}
					
					else if(clickedImageId == 9)
					{
						winimg = 1;
						if (sounds == 2) {
							Log.v("info", "Sounds Value "+sounds);
							stopService(new Intent(GameActivity.this,
									MyService9.class));
						} else {
							Log.v("info", "Sounds Value "+sounds);
							startService(new Intent(GameActivity.this,
									MyService9.class));
						}
					 if (playerwin) {
						buttons[x][y].setImageResource(R.drawable.x);
					 } else {
						 buttons[x][y].setClickable(false);
					 }
				
				
					}

					else if(clickedImageId == 10)
					{
						winimg = 1;
						if (sounds == 2) {
							Log.v("info", "Sounds Value "+sounds);
							stopService(new Intent(GameActivity.this,
									MyService10.class));
						} else {
							Log.v("info", "Sounds Value "+sounds);
							startService(new Intent(GameActivity.this,
									MyService10.class));
						}
					 if (playerwin) {
						buttons[x][y].setImageResource(R.drawable.o);
					 } else {
						 buttons[x][y].setClickable(false);
					 }
				
				
					}
					
					else
					{
						// Any other code, such as 11 for the camera picture, sets camwin, stops
						// MyService5 when sounds is 2 and starts no service, then draws mybitmap
						// on the cell.
						winimg = 1;
						camwin=1;
						if (sounds == 2) {
							stopService(new Intent(GameActivity.this,
									MyService5.class));
						} 
						
						buttons[x][y].setImageBitmap(mybitmap);
					}
					
				// The cell is recorded as the player's after the picture is handled, whichever
				// branch ran.
				cells[x][y] = 0;
				

				// computer plays smart
				if (!checkBoard()) {
					// checkBoard returns false only when nobody has a line and an empty cell
					// remains, so the computer always has a cell to take here.
					ai.takeTurn();
					
				}
			}
			
			}
		}

		/**
		 * Tests the eight lines for the player first and then for the computer, so only the first
		 * matching line is scored. A win raises the matching score, makes every cell unclickable
		 * and shows that line's overlay at once. Column 3 of cells lights col1 and column 1 lights
		 * col3, matching the mirrored columns in setBoard. Returns true when the round is over by
		 * a win or a full board.
		 */
		private boolean checkBoard() {
			boolean boardFilled = false;
			// check for all the winning lines; 0 marks the player, 1 the computer
			if ((cells[1][1] == 0) && (cells[2][2] == 0) && (cells[3][3] == 0)) {
				score1++;
				((TextView) findViewById(R.id.p_score1_id)).setText(":"
						+ String.valueOf(score1));
				boardFilled = true;
				playerwin=false;
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						buttons[row][col].setClickable(false);
					}
				}
				diag1.setVisibility(View.VISIBLE);
				
				// The result widgets appear after RESULT_DELAY (1000 ms), so the winning
				// line is seen first. share1p is set in the same runnable that shows the share
				// button, so a shared message always matches this result; 1 means the player won.
				new Handler().postDelayed(new Runnable(){
				public void run(){
					animate();
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					playerwins.setVisibility(View.VISIBLE);
					if (camwin == 1) {
						camimage.setVisibility(View.VISIBLE);
					}
					share1p=1;
				}
				
				}, RESULT_DELAY);
			} else if ((cells[1][3] == 0) && (cells[2][2] == 0) && (cells[3][1] == 0)) {
				score1++;
				((TextView) findViewById(R.id.p_score1_id)).setText(":"
						+ String.valueOf(score1));
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						buttons[row][col].setClickable(false);
					}
				}
				boardFilled = true;
				playerwin=false;
				diag2.setVisibility(View.VISIBLE);
				
				new Handler().postDelayed(new Runnable(){
				public void run(){
					animate();
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					playerwins.setVisibility(View.VISIBLE);
					if (camwin == 1) {
						camimage.setVisibility(View.VISIBLE);
					}
					share1p=1;
				}
				
				}, RESULT_DELAY);
			} else if ((cells[1][2] == 0) && (cells[2][2] == 0) && (cells[3][2] == 0)) {
				score1++;
				((TextView) findViewById(R.id.p_score1_id)).setText(":"
						+ String.valueOf(score1));
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						buttons[row][col].setClickable(false);
					}
				}
				boardFilled = true;
				
				playerwin=false;
				col2.setVisibility(View.VISIBLE);
				
				new Handler().postDelayed(new Runnable(){
				public void run(){
					animate();
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					playerwins.setVisibility(View.VISIBLE);
					if (camwin == 1) {
						camimage.setVisibility(View.VISIBLE);
					}
					share1p=1;
				}
				
				}, RESULT_DELAY);
			}

			else if ((cells[1][3] == 0) && (cells[2][3] == 0) && (cells[3][3] == 0)) {
				score1++;
				((TextView) findViewById(R.id.p_score1_id)).setText(":"
						+ String.valueOf(score1));
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						buttons[row][col].setClickable(false);
					}
				}
				boardFilled = true;
				playerwin=false;
				col1.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new Runnable(){
				public void run(){	
					animate();
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					playerwins.setVisibility(View.VISIBLE);
					if (camwin == 1) {
						camimage.setVisibility(View.VISIBLE);
			
					}
					share1p=1;
				}				}, RESULT_DELAY);

			}

			else if ((cells[1][1] == 0) && (cells[1][2] == 0) && (cells[1][3] == 0)) {
				score1++;
				((TextView) findViewById(R.id.p_score1_id)).setText(":"
						+ String.valueOf(score1));
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						buttons[row][col].setClickable(false);
					}
				}
				boardFilled = true;
				
				playerwin=false;
				row1.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new Runnable(){
				public void run(){
					animate();
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					playerwins.setVisibility(View.VISIBLE);
					if (camwin == 1) {
						camimage.setVisibility(View.VISIBLE);
					}
					share1p=1;
				}
				
				}, RESULT_DELAY);

			}

			else if ((cells[2][1] == 0) && (cells[2][2] == 0) && (cells[2][3] == 0)) {
				score1++;
				((TextView) findViewById(R.id.p_score1_id)).setText(":"
						+ String.valueOf(score1));
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						buttons[row][col].setClickable(false);
					}
				}
				boardFilled = true;
				
				playerwin=false;
				row2.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new Runnable(){
				public void run(){
					animate();
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					playerwins.setVisibility(View.VISIBLE);
					if (camwin == 1) {
						camimage.setVisibility(View.VISIBLE);
					}
					share1p=1;
				}
				
				}, RESULT_DELAY);

			}

			else if ((cells[3][1] == 0) && (cells[3][2] == 0) && (cells[3][3] == 0)) {
				score1++;
				((TextView) findViewById(R.id.p_score1_id)).setText(":"
						+ String.valueOf(score1));
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						buttons[row][col].setClickable(false);
					}
				}
				boardFilled = true;
				playerwin=false;
				row3.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new Runnable(){
				public void run(){
					animate();					
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					playerwins.setVisibility(View.VISIBLE);
					if (camwin == 1) {
						camimage.setVisibility(View.VISIBLE);
					}
					share1p=1;
				}				
				}, RESULT_DELAY);

			}

			else if ((cells[1][1] == 0) && (cells[2][1] == 0) && (cells[3][1] == 0)) {
				score1++;
				((TextView) findViewById(R.id.p_score1_id)).setText(":"
						+ String.valueOf(score1));
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						buttons[row][col].setClickable(false);
					}
				}
				boardFilled = true;
				
				playerwin=false;
				col3.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new Runnable(){
				public void run(){
					animate();					
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);					
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win.setVisibility(View.VISIBLE);
					playerwins.setVisibility(View.VISIBLE);
					if (camwin == 1) {
						camimage.setVisibility(View.VISIBLE);
					}
					share1p=1;
				}				
				}, RESULT_DELAY);

			}

			else if ((cells[1][1] == 1) && (cells[2][2] == 1) && (cells[3][3] == 1)) {
				score2++;
				((TextView) findViewById(R.id.c_score_id)).setText(":"
						+ String.valueOf(score2));
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						buttons[row][col].setClickable(false);
					}
				}
				boardFilled = true;
				playerwin=false;
				diag1.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new Runnable(){
				public void run(){
					animate();
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win1.setVisibility(View.VISIBLE);
					
					  // The label that held the player's name now names the computer side,
					  // matching the "Player2" used in the share text.
					  playerwins.setText("Player2");
					  playerwins.setVisibility(View.VISIBLE);
					  share1p=2;
				}
				
				}, RESULT_DELAY);

			}

			else if ((cells[1][3] == 1) && (cells[2][2] == 1) && (cells[3][1] == 1)) {
				score2++;
				((TextView) findViewById(R.id.c_score_id)).setText(":"
						+ String.valueOf(score2));
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						buttons[row][col].setClickable(false);
					}
				}
				boardFilled = true;
				playerwin=false;
				diag2.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new Runnable(){
				public void run(){
					animate();
					playagain.setVisibility(View.VISIBLE);					
					playAgainPrompt.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					
					  win1.setVisibility(View.VISIBLE);
					  playerwins.setText("Player2");
					  playerwins.setVisibility(View.VISIBLE);
					  share1p=2;
				}
				
				}, RESULT_DELAY);

			}

			else if ((cells[1][2] == 1) && (cells[2][2] == 1) && (cells[3][2] == 1)) {
				score2++;
				((TextView) findViewById(R.id.c_score_id)).setText(":"
						+ String.valueOf(score2));
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						buttons[row][col].setClickable(false);
					}
				}
				boardFilled = true;
				playerwin=false;
				col2.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new Runnable(){
				public void run(){
					animate();
					playagain.setVisibility(View.VISIBLE);					
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win1.setVisibility(View.VISIBLE);
					
					  playerwins.setText("Player2");
					  playerwins.setVisibility(View.VISIBLE);
					  share1p=2;
				}
				
				}, RESULT_DELAY);

			}

			else if ((cells[1][3] == 1) && (cells[2][3] == 1) && (cells[3][3] == 1)) {
				score2++;
				((TextView) findViewById(R.id.c_score_id)).setText(":"
						+ String.valueOf(score2));
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						buttons[row][col].setClickable(false);
					}
				}
				boardFilled = true;
				playerwin = false;
				col1.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new Runnable(){
				public void run(){
					animate();					
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					win1.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);					
					share.setVisibility(View.VISIBLE);
					win1.setVisibility(View.VISIBLE);
					
					  playerwins.setText("Player2");
					  playerwins.setVisibility(View.VISIBLE);
					  share1p=2;
				}
				
				}, RESULT_DELAY);

			}

			else if ((cells[1][1] == 1) && (cells[1][2] == 1) && (cells[1][3] == 1)) {
				score2++;
				((TextView) findViewById(R.id.c_score_id)).setText(":"
						+ String.valueOf(score2));
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						buttons[row][col].setClickable(false);
					}
				}
				boardFilled = true;
				playerwin=false;
				row1.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new Runnable(){
				public void run(){
					animate();
					playagain.setVisibility(View.VISIBLE);					
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win1.setVisibility(View.VISIBLE);
					playerwins.setText("Player2");
					
					 playerwins.setVisibility(View.VISIBLE);
					 share1p=2;
				}
				
				}, RESULT_DELAY);

			}

			else if ((cells[2][1] == 1) && (cells[2][2] == 1) && (cells[2][3] == 1)) {
				score2++;
				((TextView) findViewById(R.id.c_score_id)).setText(":"
						+ String.valueOf(score2));
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						buttons[row][col].setClickable(false);
					}
				}
				boardFilled = true;
				playerwin=false;
				row2.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new Runnable(){
				public void run(){
					animate();					
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win1.setVisibility(View.VISIBLE);
					
					  playerwins.setText("Player2");
					  playerwins.setVisibility(View.VISIBLE);
					  share1p=2;
				}
				
				}, RESULT_DELAY);

			}

			else if ((cells[3][1] == 1) && (cells[3][2] == 1) && (cells[3][3] == 1)) {
				score2++;
				((TextView) findViewById(R.id.c_score_id)).setText(":"
						+ String.valueOf(score2));
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						buttons[row][col].setClickable(false);
					}
				}
				boardFilled = true;
				playerwin=false;
				row3.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new Runnable(){
				public void run(){
					animate();					
					playagain.setVisibility(View.VISIBLE);
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win1.setVisibility(View.VISIBLE);
					
					  playerwins.setText("Player2");
					  playerwins.setVisibility(View.VISIBLE);
					  share1p=2;
				}
				
				}, RESULT_DELAY);

			}

			else if ((cells[1][1] == 1) && (cells[2][1] == 1) && (cells[3][1] == 1)) {
				score2++;
				((TextView) findViewById(R.id.c_score_id)).setText(":"
						+ String.valueOf(score2));
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						buttons[row][col].setClickable(false);
					}
				}
				boardFilled = true;
				playerwin=false;
				col3.setVisibility(View.VISIBLE);
				new Handler().postDelayed(new Runnable(){
				public void run(){
					animate();
					playagain.setVisibility(View.VISIBLE);					
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					win1.setVisibility(View.VISIBLE);
					playerwins.setText("Player2");
					
					 playerwins.setVisibility(View.VISIBLE);
					 share1p=2;
				}
				
				}, RESULT_DELAY);

			} else {

				// counter becomes 1 at the first empty cell. The break leaves only the inner loop,
				// but counter is already set by then.
				int counter = 0;

				// look for an empty cell (2); none left means a draw
				for (int row = 1; row <= 3; row++) {
					for (int col = 1; col <= 3; col++) {
						if (cells[row][col] == 2) {
							counter = 1;
							break;
						}
					}
				}
				// A full board with no line is a draw. The result views appear at once, without
				// the delay, and share1p stays 0, so a shared message reads as a draw.
				if (counter == 0) {
					boardFilled = true;
					animate();
					
					playagain.setVisibility(View.VISIBLE);				
					playAgainPrompt.setVisibility(View.VISIBLE);
					quit.setVisibility(View.VISIBLE);
					share.setVisibility(View.VISIBLE);
					draw.setVisibility(View.VISIBLE);
				}

			}
			return boardFilled;
		}

		/**
		 * Starts the fade animation on the play-again prompt and hides it. Every caller sets the
		 * prompt visible right after, so it ends up shown with the animation running.
		 */
		private void animate() {
	        //Load the Animation
			Animation myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.tween);
	 	       
	 	           //run the animation on the play-again button
	 	   playAgainPrompt.startAnimation(myFadeInAnimation);
	 	   playAgainPrompt.setVisibility(View.INVISIBLE);  	 	        
	 	      }

		/**
		 * Created by setBoard and used by MyClickListener after each player move.
		 */
		AI ai;
		/**
		 * Assigned only here, so the computer picture chain in onCreate depends on playerImageId
		 * alone.
		 */
		int imageSet = 1;
		/**
		 * Refreshed from preferences on each player click before the picture is chosen.
		 */
		int clickedImageId;
		


		/**
		 * Chooses the computer's cell from the cells array by fixed rules that depend on level,
		 * then records it through markSquare. Each rule list is scanned top to bottom and the
		 * first match wins, with a random empty cell as the fallback.
		 */
		class AI{
			
		public void takeTurn() {
			
			// Level 1 takes the first cell in reading order that is empty and shares a line with
			// player marks. Most corner and centre rules fire on a single player mark, edge rules
			// only on two. Example: after the player takes [1][2], cell [1][1] is empty and [1][2]
			// is 0, so the computer takes [1][1].
			if (level == 1) {
				
				if ((cells[1][1] == 2)
						&& ((cells[1][2] == 0) || (cells[1][3] == 0) || (cells[2][2] == 0)
								|| (cells[3][3] == 0) || (cells[2][1] == 0) || (cells[3][1] == 0))) {

						markSquare(1, 1);
					} else if ((cells[1][2] == 2)
							&& (((cells[2][2] == 0) && (cells[3][2] == 0)) || ((cells[1][1] == 0) && (cells[1][3] == 0)))) {

						markSquare(1, 2);
					}

					else if ((cells[1][3] == 2)
							&& ((cells[1][1] == 0) || (cells[1][2] == 0) || (cells[3][1] == 0)
									|| (cells[2][2] == 0) || ((cells[2][3] == 0) && (cells[3][3] == 0)))) {

						markSquare(1, 3);
					} else if ((cells[2][1] == 2)
							&& (((cells[2][2] == 0) && (cells[2][3] == 0)) || ((cells[1][1] == 0) && (cells[3][1] == 0)))) {

						markSquare(2, 1);
					} else if ((cells[2][2] == 2)
							&& (((cells[1][1] == 0) && (cells[3][3] == 0)) || (cells[1][2] == 0)
									|| (cells[3][2] == 0) || (cells[3][1] == 0) || (cells[1][3] == 0) || ((cells[2][1] == 0) && (cells[2][3] == 0)))) {

						markSquare(2, 2);
					}

					else if ((cells[2][3] == 2)
							&& (((cells[2][1] == 0) && (cells[2][2] == 0)) || ((cells[1][3] == 0) && (cells[3][3] == 0)))) {

						markSquare(2, 3);
					}

					else if ((cells[3][1] == 2)
							&& ((cells[1][1] == 0) || (cells[2][1] == 0) || (cells[3][2] == 0)
									|| (cells[3][3] == 0) || ((cells[2][2] == 0) && (cells[1][3] == 0)))) {

						markSquare(3, 1);
					}

					else if ((cells[3][2] == 2)
							&& (((cells[1][2] == 0) && (cells[2][2] == 0)) || ((cells[3][1] == 0) && (cells[3][3] == 0)))) {

						markSquare(3, 2);
					}

					else if ((cells[3][3] == 2)
							&& ((cells[1][1] == 0) || (cells[2][2] == 0) || (cells[1][3] == 0)
									|| (cells[2][3] == 0) || ((cells[3][1] == 0) && (cells[3][2] == 0)))) {

						markSquare(3, 3);
					} else {
						// nextInt(4) returns 0 to 3. Draws with row or column 0, or on an occupied
						// cell, are repeated until an empty cell turns up; checkBoard has already
						// made sure one exists.
						Random myRand = new Random();

						int randomRow = myRand.nextInt(4);
						int randomCol = myRand.nextInt(4);

						while ((randomRow == 0) || (randomCol == 0)
								|| cells[randomRow][randomCol] != 2) {
							randomRow = myRand.nextInt(4);
							randomCol = myRand.nextInt(4);
						}

						markSquare(randomRow, randomCol);

					}
			} 
				/*------level2-------*/
				else if (level == 2) {
					
				// Level 2 only blocks: a cell is taken when the player holds both other cells of a
				// line through it. Example: with the player on [1][2] and [1][3], the empty [1][1]
				// is taken. With no such pair the move is random.
				if ((cells[1][1] == 2)
						&& (((cells[1][2] == 0) && (cells[1][3] == 0)) || ((cells[2][2] == 0) && (cells[3][3] == 0)) || ((cells[2][1] == 0) && (cells[3][1] == 0)))) {

						markSquare(1, 1);
					} else if ((cells[1][2] == 2)
							&& (((cells[2][2] == 0) && (cells[3][2] == 0)) || ((cells[1][1] == 0) && (cells[1][3] == 0)))) {

						markSquare(1, 2);
					}

					else if ((cells[1][3] == 2)
							&& (((cells[1][1] == 0) && (cells[1][2] == 0)) || ((cells[3][1] == 0) && (cells[2][2] == 0)) || ((cells[2][3] == 0) && (cells[3][3] == 0)))) {

						markSquare(1, 3);
					} else if ((cells[2][1] == 2)
							&& (((cells[2][2] == 0) && (cells[2][3] == 0)) || ((cells[1][1] == 0) && (cells[3][1] == 0)))) {

						markSquare(2, 1);
					} else if ((cells[2][2] == 2)
							&& (((cells[1][1] == 0) && (cells[3][3] == 0)) || ((cells[1][2] == 0) && (cells[3][2] == 0)) || ((cells[3][1] == 0) && (cells[1][3] == 0)) || ((cells[2][1] == 0) && (cells[2][3] == 0)))) {

						markSquare(2, 2);
					}

					else if ((cells[2][3] == 2)
							&& (((cells[2][1] == 0) && (cells[2][2] == 0)) || ((cells[1][3] == 0) && (cells[3][3] == 0)))) {

						markSquare(2, 3);
					}

					else if ((cells[3][1] == 2)
							&& (((cells[1][1] == 0) && (cells[2][1] == 0)) || ((cells[3][2] == 0) && (cells[3][3] == 0)) || ((cells[2][2] == 0) && (cells[1][3] == 0)))) {

						markSquare(3, 1);
					}

					else if ((cells[3][2] == 2)
							&& (((cells[1][2] == 0) && (cells[2][2] == 0)) || ((cells[3][1] == 0) && (cells[3][3] == 0)))) {

						markSquare(3, 2);
					}

					else if ((cells[3][3] == 2)
							&& (((cells[1][1] == 0) && (cells[2][2] == 0)) || ((cells[1][3] == 0) && (cells[2][3] == 0)) || ((cells[3][1] == 0) && (cells[3][2] == 0)))) {

						markSquare(3, 3);
					} else {
						// Same redraw loop as level 1, ending because an empty cell is known to
						// exist.
						Random myRand = new Random();

						int randomRow = myRand.nextInt(4);
						int randomCol = myRand.nextInt(4);

						while ((randomRow == 0) || (randomCol == 0)
								|| cells[randomRow][randomCol] != 2) {
							randomRow = myRand.nextInt(4);
							randomCol = myRand.nextInt(4);
						}

						markSquare(randomRow, randomCol);

					}
				}
				else {
						// Any other level takes the centre first. It then completes a computer
						// line through the centre, then takes a corner between two player edge
						// marks, then for each cell in turn prefers a computer win over a player
						// block, and finally picks at random. Example: the player opens on [1][1],
						// the centre is empty, so the computer takes [2][2].
						if (cells[2][2] == 2) {

							markSquare(2, 2);

						} else if ((cells[3][3] == 2) && (cells[2][2] == 1)
								&& (cells[1][1] == 1)) {

							markSquare(3, 3);
						} else if ((cells[3][2] == 2) && (cells[2][2] == 1)
								&& (cells[1][2] == 1)) {
							markSquare(3, 2);
						}

						else if ((cells[3][1] == 2) && (cells[2][2] == 1)
								&& (cells[1][3] == 1)) {

							markSquare(3, 1);
						} else if ((cells[2][3] == 2) && (cells[2][2] == 1)
								&& (cells[2][1] == 1)) {

							markSquare(2, 3);
						} else if ((cells[2][1] == 2) && (cells[2][2] == 1)
								&& (cells[2][3] == 1)) {
							markSquare(2, 1);
						}

						else if ((cells[1][3] == 2) && (cells[2][2] == 1)
								&& (cells[3][1] == 1)) {

							markSquare(1, 3);
						} else if ((cells[1][2] == 2) && (cells[2][2] == 1)
								&& (cells[3][2] == 1)) {
							markSquare(1, 2);
						} else if ((cells[1][1] == 2) && (cells[2][2] == 1)
								&& (cells[3][3] == 1)) {
							markSquare(1, 1);

						}

						else if ((cells[1][1] == 2) && (cells[1][2] == 0)
								&& (cells[2][1] == 0)) {
							markSquare(1, 1);
						}

						else if ((cells[3][1] == 2) && (cells[3][2] == 0)
								&& (cells[2][1] == 0)) {
							markSquare(3, 1);
						}

						else if ((cells[1][3] == 2) && (cells[1][2] == 0)
								&& (cells[2][3] == 0)) {
							markSquare(1, 3);
						}

						else if ((cells[3][3] == 2) && (cells[2][3] == 0)
								&& (cells[3][2] == 0)) {
							markSquare(3, 3);
						} else if ((cells[1][1] == 2)
								&& (((cells[1][2] == 1) && (cells[1][3] == 1))
										|| ((cells[2][2] == 1) && (cells[3][3] == 1)) || ((cells[2][1] == 1) && (cells[3][1] == 1)))) {
							markSquare(1, 1);
						} else if ((cells[1][1] == 2)
								&& (((cells[1][2] == 0) && (cells[1][3] == 0)) || ((cells[2][2] == 0) && (cells[3][3] == 0)) || ((cells[2][1] == 0) && (cells[3][1] == 0)))) {
							markSquare(1, 1);
						}

						else if ((cells[1][2] == 2)
								&& (((cells[2][2] == 1) && (cells[3][2] == 1)) || ((cells[1][1] == 1) && (cells[1][3] == 1)))) {
							markSquare(1, 2);
						} else if ((cells[1][2] == 2)
								&& (((cells[2][2] == 0) && (cells[3][2] == 0)) || ((cells[1][1] == 0) && (cells[1][3] == 0)))) {
							markSquare(1, 2);
						}

						else if ((cells[1][3] == 2)
								&& (((cells[1][1] == 1) && (cells[1][2] == 1)) || ((cells[3][1] == 1) && (cells[2][2] == 1)) || ((cells[2][3] == 1) && (cells[3][3] == 1)))) {
							markSquare(1, 3);
						} else if ((cells[1][3] == 2)
								&& (((cells[1][1] == 0) && (cells[1][2] == 0)) || ((cells[3][1] == 0) && (cells[2][2] == 0)) || ((cells[2][3] == 0) && (cells[3][3] == 0)))) {
							markSquare(1, 3);
						}

						else if ((cells[2][1] == 2)
								&& (((cells[2][2] == 1) && (cells[2][3] == 1)) || ((cells[1][1] == 1) && (cells[3][1] == 1)))) {
							markSquare(2, 1);
						} else if ((cells[2][1] == 2)
								&& (((cells[2][2] == 0) && (cells[2][3] == 0)) || ((cells[1][1] == 0) && (cells[3][1] == 0)))) {
							markSquare(2, 1);
						}

						else if ((cells[2][2] == 2)
								&& (((cells[1][1] == 1) && (cells[3][3] == 1)) || ((cells[1][2] == 1) && (cells[3][2] == 1)) || ((cells[3][1] == 1) && (cells[1][3] == 1)) || ((cells[2][1] == 1) && (cells[2][3] == 1)))) {
							markSquare(2, 2);
						} else if ((cells[2][2] == 2)
								&& (((cells[1][1] == 0) && (cells[3][3] == 0)) || ((cells[1][2] == 0) && (cells[3][2] == 0)) || ((cells[3][1] == 0) && (cells[1][3] == 0)) || ((cells[2][1] == 0) && (cells[2][3] == 0)))) {
							markSquare(2, 2);
						}

						else if ((cells[2][3] == 2)
								&& (((cells[2][1] == 1) && (cells[2][2] == 1)) || ((cells[1][3] == 1) && (cells[3][3] == 1)))) {
							markSquare(2, 3);
						} else if ((cells[2][3] == 2)
								&& (((cells[2][1] == 0) && (cells[2][2] == 0)) || ((cells[1][3] == 0) && (cells[3][3] == 0)))) {
							markSquare(2, 3);
						}

						else if ((cells[3][1] == 2)
								&& (((cells[1][1] == 1) && (cells[2][1] == 1)) || ((cells[3][2] == 1) && (cells[3][3] == 1)) || ((cells[2][2] == 1) && (cells[1][3] == 1)))) {
							markSquare(3, 1);
						} else if ((cells[3][1] == 2)
								&& (((cells[1][1] == 0) && (cells[2][1] == 0)) || ((cells[3][2] == 0) && (cells[3][3] == 0)) || ((cells[2][2] == 0) && (cells[1][3] == 0)))) {
							markSquare(3, 1);
						}

						else if ((cells[3][2] == 2)
								&& (((cells[1][2] == 1) && (cells[2][2] == 1)) || ((cells[3][1] == 1) && (cells[3][3] == 1)))) {
							markSquare(3, 2);
						} else if ((cells[3][2] == 2)
								&& (((cells[1][2] == 0) && (cells[2][2] == 0)) || ((cells[3][1] == 0) && (cells[3][3] == 0)))) {
							markSquare(3, 2);
						}

						else if ((cells[3][3] == 2)
								&& (((cells[1][1] == 1) && (cells[2][2] == 1)) || ((cells[1][3] == 1) && (cells[2][3] == 1)) || ((cells[3][1] == 1) && (cells[3][2] == 1)))) {
							markSquare(3, 3);
						} else if ((cells[3][3] == 2)
								&& (((cells[1][1] == 0) && (cells[2][2] == 0)) || ((cells[1][3] == 0) && (cells[2][3] == 0)) || ((cells[3][1] == 0) && (cells[3][2] == 0)))) {
							markSquare(3, 3);
						}

						else {
							// Last resort for the hardest level, with the same redraw loop over
							// empty cells.
							Random myRand = new Random();

							int randomRow = myRand.nextInt(4);
							int randomCol = myRand.nextInt(4);

							while ((randomRow == 0) || (randomCol == 0)
									|| cells[randomRow][randomCol] != 2) {
								randomRow = myRand.nextInt(4);
								randomCol = myRand.nextInt(4);
							}

							markSquare(randomRow, randomCol);

						}
				}
		}
		/**
		 * Draws the computer picture chosen by computerwin and starts or stops the one
		 * MyServicecomputer sound by the same sounds rule the player uses. It then records 1 in
		 * cells and calls checkBoard, which ends the round if this move completed a line or filled
		 * the board.
		 */
		private void markSquare(int x, int y) {
				buttons[x][y].setEnabled(false);

				if (computerwin==1) {
					winimg = 3;
					if (sounds == 2) {
						Log.v("info", "Sounds Value "+sounds);
						stopService(new Intent(GameActivity.this, MyServicecomputer.class));
					} else {
						Log.v("info", "Sounds Value "+sounds);
						startService(new Intent(GameActivity.this, MyServicecomputer.class));
					}
					buttons[x][y].setImageResource(R.drawable.girl1);
				} else if (computerwin==2) {
					winimg = 3;
					if (sounds == 2) {
						Log.v("info", "Sounds Value "+sounds);
						stopService(new Intent(GameActivity.this, MyServicecomputer.class));
					} else {
						Log.v("info", "Sounds Value "+sounds);
						startService(new Intent(GameActivity.this, MyServicecomputer.class));
					}
					buttons[x][y].setImageResource(R.drawable.kidiconbutton);

				}
				else if (computerwin==3) {
					winimg = 3;
					if (sounds == 2) {
						Log.v("info", "Sounds Value "+sounds);
						stopService(new Intent(GameActivity.this, MyServicecomputer.class));
					} else {
						Log.v("info", "Sounds Value "+sounds);
						startService(new Intent(GameActivity.this, MyServicecomputer.class));
					}
					buttons[x][y].setImageResource(R.drawable.girl2);

				}
				else if (computerwin==4) {
					winimg = 3;
					if (sounds == 2) {
						Log.v("info", "Sounds Value "+sounds);
						stopService(new Intent(GameActivity.this, MyServicecomputer.class));
					} else {
						Log.v("info", "Sounds Value "+sounds);
						startService(new Intent(GameActivity.this, MyServicecomputer.class));
					}
					buttons[x][y].setImageResource(R.drawable.nerdiconbutton);

				}
				else if (computerwin==5) {
					winimg = 3;
					if (sounds == 2) {
						Log.v("info", "Sounds Value "+sounds);
						stopService(new Intent(GameActivity.this, MyServicecomputer.class));
					} else {
						Log.v("info", "Sounds Value "+sounds);
						startService(new Intent(GameActivity.this, MyServicecomputer.class));
					}
					buttons[x][y].setImageResource(R.drawable.guyiconbutton);

				}
				

				else if (computerwin==6) {
					winimg = 3;
					if (sounds == 2) {
						Log.v("info", "Sounds Value "+sounds);
						stopService(new Intent(GameActivity.this, MyServicecomputer.class));
					} else {
						Log.v("info", "Sounds Value "+sounds);
						startService(new Intent(GameActivity.this, MyServicecomputer.class));
					}
					buttons[x][y].setImageResource(R.drawable.girliconbutton);

				}
				
				else if (computerwin==7) {
					winimg = 3;
					if (sounds == 2) {
						Log.v("info", "Sounds Value "+sounds);
						stopService(new Intent(GameActivity.this, MyServicecomputer.class));
					} else {
						Log.v("info", "Sounds Value "+sounds);
						startService(new Intent(GameActivity.this, MyServicecomputer.class));
					}
					buttons[x][y].setImageResource(R.drawable.guyinhatplacement);

				}
				else if (computerwin==8) {
					winimg = 3;
					if (sounds == 2) {
						Log.v("info", "Sounds Value "+sounds);
						stopService(new Intent(GameActivity.this, MyServicecomputer.class));
					} else {
						Log.v("info", "Sounds Value "+sounds);
						startService(new Intent(GameActivity.this, MyServicecomputer.class));
					}
					buttons[x][y].setImageResource(R.drawable.shorthairplayericon);

				}
				else if (computerwin==9) {
					winimg = 3;
					if (sounds == 2) {
						Log.v("info", "Sounds Value "+sounds);
						stopService(new Intent(GameActivity.this, MyServicecomputer.class));
					} else {
						Log.v("info", "Sounds Value "+sounds);
						startService(new Intent(GameActivity.this, MyServicecomputer.class));
					}
					buttons[x][y].setImageResource(R.drawable.x);

				}
				else if (computerwin==10) {
					winimg = 3;
					if (sounds == 2) {
						Log.v("info", "Sounds Value "+sounds);
						stopService(new Intent(GameActivity.this, MyServicecomputer.class));
					} else {
						Log.v("info", "Sounds Value "+sounds);
						startService(new Intent(GameActivity.this, MyServicecomputer.class));
					}
					buttons[x][y].setImageResource(R.drawable.o);

				}
			
			
			

			cells[x][y] = 1;
			checkBoard();
		}}

		/**
		 * Reads a content URI string from the "cam" key of the "TIC" preferences and decodes that
		 * picture down to about 1,200,000 pixels. An IOException is logged and gives null.
		 */
		private Bitmap getBitmap(String path) {
			
			SharedPreferences setting1 = getSharedPreferences("TIC", MODE_PRIVATE);
			String camings = setting1.getString("cam", "");
			
			Uri uri = Uri.parse(camings);
			try {
				ContentResolver mContentResolver = null;
				InputStream in = mContentResolver.openInputStream(uri);

				// Decode image size
				BitmapFactory.Options o = new BitmapFactory.Options();
				o.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(in, null, o);
				in.close();

				// The loop finds the smallest whole scale whose square brings the pixel count to
				// 1,200,000 or less. Example: 3000 by 2000 is 6,000,000 pixels; scale 2 gives
				// 1,500,000 and scale 3 about 666,667, so the loop stops at 3, and the decode
				// below steps back to 2, giving 1500 by 1000.
				int scale = 1;
				while ((o.outWidth * o.outHeight) * (1 / Math.pow(scale, 2)) > 1200000) {
					scale++;
				}
				Log.d("info", "scale = " + scale + ", orig-width: "
						+ o.outWidth + ",  orig-height: " + o.outHeight);

				Bitmap b = null;
				in = mContentResolver.openInputStream(uri);
				if (scale > 1) {
					scale--;
					// scale to max possible inSampleSize that still yields an
					// image larger than target
					o = new BitmapFactory.Options();
					o.inSampleSize = scale;
					b = BitmapFactory.decodeStream(in, null, o);

					// resize to desired dimensions
					int height = b.getHeight();
					int width = b.getWidth();
					
					// Keeps the aspect ratio while aiming for 1,200,000 pixels, with y as height
					// and x as width. For 1500 by 1000, y is sqrt(1200000 / 1.5), about 894.4, and
					// x is 894.4 / 1000 * 1500, about 1341.6, truncated to 1341 by 894.
					double y = Math.sqrt(1200000 / (((double) width)
							/ height));
					double x = (y / height) * width;

					Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, (int) x,
							(int) y, true);
					b.recycle();
					b = scaledBitmap;

					System.gc();
				} else {
					// A picture already within the limit is decoded at full size without resizing.
					b = BitmapFactory.decodeStream(in);
				}
				in.close();

				Log.d("info", "bitmap size - width: " + b.getWidth() + ", height: "
						+ b.getHeight());
				return b;
			} catch (IOException e) {
				Log.e("info", e.getMessage(), e);
				return null;
			}
		}
/**
 * Video start and completion are only logged and never change the text on screen.
 */
@Override
public void videoStart() {
	Log.i("EASY APP", "VIDEO START");
}

@Override
public void videoError(int statusCode) {
	Log.i("EASY APP", "VIDEO ERROR: " + statusCode);
	// Codes 1 to 3 get a fixed message. Any other code leaves displayText as it was, but
	// update_text is still set, so the previous text is shown again.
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

@Override
public void videoComplete() {
	Log.i("EASY APP", "VIDEO COMPLETE");
}

/**
 * Answers a getFullScreenAd request from the play-again, quit or new-game button; the ad is shown
 * as soon as it is ready.
 */
@Override
public void getFullScreenAdResponse() {
	Log.i("EASY APP", "Displaying Full Screen Ad..");

	TapjoyConnect.getTapjoyConnectInstance().showFullScreenAd();
}

@Override
public void getFullScreenAdResponseFailed(int error) {
	// The button that asked for the ad did not wait for this answer; its screen change has already
	// started, and only a text line is queued here.
	Log.i("EASY APP", "No Full Screen Ad to display: " + error);

	update_text = true;
	displayText = "No Full Screen Ad to display.";
	mHandler.post(mUpdateResults);
}

/**
 * Fits an ad wider than targetWidth: the WebView zoom is set to the width ratio as a whole percent
 * and the layout is shrunk in proportion, so the view must be a WebView whenever it needs scaling.
 * Example: a 320 by 50 ad with target 240 gives scale 75 and a size of 240 by 37, since 50 * 240 /
 * 320 = 37.5 is cut down by integer division. An ad that already fits is returned unchanged.
 */
public static View scaleDisplayAd(View adView, int targetWidth) {
	// determine the scale factor for the view coming in
	int adWidth = adView.getLayoutParams().width;
	int adHeight = adView.getLayoutParams().height;

	// see if width requires scaling
	if(adWidth > targetWidth) {
		// determine the scale percentage
		int width = targetWidth;
		Double val = new Double(width)/new Double(adWidth);
		// intValue truncates, so a ratio of 0.756 gives 75, not 76.
		int scale = new Double(val.doubleValue() * 100).intValue();

		// adjust the ad size
		WebView wv = (WebView)adView;
		wv.getSettings().setSupportZoom(true);
		wv.setPadding(0, 0, 0, 0);
		wv.setVerticalScrollBarEnabled(false);
		wv.setHorizontalScrollBarEnabled(false);
		wv.setInitialScale(scale);

		ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(targetWidth, (adHeight*targetWidth/adWidth));
		adView.setLayoutParams(layout);
	}

	return adView;
	}

/**
 * Turns a Tapjoy view type into a label for the log lines in onCreate; an unknown type keeps its
 * number in the label.
 */
public String getViewName(int type) {
	String name = "";
	switch(type) {
	case 0: name = "offer wall ad";
		break;
	case 1: name = "fullscreen ad";
		break;
	case 2: name = "daily reward ad";
		break;
	case 3: name = "video ad";
		break;
	default: name = "undefined type: " + type;
	}
	return name;
}
}
