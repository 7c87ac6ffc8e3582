/*
 * Serves as the game's main menu: the play, how-to-play and settings images each start another
 * activity and finish this one, while a Facebook image is shown only when no user name can be
 * found. onCreate sets up the Facebook connector and a Tapjoy connection, then wires the click
 * handlers. Facebook state flows through name(), which checks the session and toggles fbLogin, and
 * postMessage(), which logs in if needed and then re-runs name() on the main thread. Tapjoy
 * callbacks write shared fields (displayText, adView and the update flags) and post mUpdateResults
 * to mHandler, so updateResultsInUi applies them on the main thread.
 */
package com.bralador.talktactoe.lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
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

import java.util.Hashtable;

/**
 * Implements the Tapjoy notifier interfaces so the Tapjoy instance can deliver point, ad and video
 * results to this activity.
 */
public class Play extends Activity implements TapjoyNotifier, TapjoyFullScreenAdNotifier, TapjoySpendPointsNotifier, TapjoyDisplayAdNotifier,TapjoyAwardPointsNotifier,TapjoyEarnedPointsNotifier,TapjoyVideoNotifier{

	private static final String FACEBOOK_APPID = "YOUR_FACEBOOK_APP_ID";
	private static final String FACEBOOK_PERMISSION = "publish_stream";

	private static final String TAG="FacebookSample";

	private FacebookConnector facebookConnector;
	/**
	 * Kept in a field so postMessage can unregister the previous listener before adding a new one;
	 * otherwise each tap would stack another listener and start another post after login.
	 */
	private SessionEvents.AuthListener listener;



	/** Called when the activity is first created. */
	protected void onCreate(Bundle savedInstanceState) {

		// Built before name() runs, because name() dereferences facebookConnector straight away.
		facebookConnector = new FacebookConnector(FACEBOOK_APPID,this,getApplicationContext()
				,new String[] {FACEBOOK_PERMISSION});
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play);
		

    	Hashtable flags = new Hashtable();
		flags.put("enable_logging", "true");
		
		// Runs before every getTapjoyConnectInstance call in this class, including the notifier
		// setup just below.
		TapjoyConnect.requestTapjoyConnect(getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY", flags);
		
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(this);
		
		// This notifier only logs view open and close events, labelled by getViewName.
		TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(new TapjoyViewNotifier() {
			public void viewWillOpen(int viewType) {
				TapjoyLog.i(TAG_add, "viewWillOpen: " + getViewName(viewType));
			}
			
			public void viewWillClose(int viewType) {
				TapjoyLog.i(TAG_add, "viewWillClose: " + getViewName(viewType));
			}
			
			public void viewDidOpen(int viewType) {
				TapjoyLog.i(TAG_add, "viewDidOpen: " + getViewName(viewType));
			}
			
			public void viewDidClose(int viewType) {
				TapjoyLog.i(TAG_add, "viewDidClose: " + getViewName(viewType));
			}
		});
		
		fbLogin=(ImageView)findViewById(R.id.fb);
		// The button stays hidden until name() finds no valid session or no user name.
		fbLogin.setVisibility(View.INVISIBLE);
		
		// Runs after fbLogin is looked up, because name() may set its visibility at once on this
		// thread.
		name();
		
		
		play1=(ImageView)findViewById(R.id.play_id);
		
		fbLogin.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				checkInternetConnection();
			}
		});
		
		// Each menu button finishes this activity after starting the next one, so Back does not
		// return to this menu.
		play1.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i=new Intent(Play.this,Player.class);
				startActivity(i);
				finish();
				
			}
		});
		
		howtoplay=(ImageView)findViewById(R.id.howtoply);
		
		howtoplay.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) {
				// Only requests the full-screen ad; the response arrives in
				// getFullScreenAdResponse, which shows it, even though this activity finishes
				// right away.
				TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(Play.this);
				
				Intent i = new Intent(Play.this,HowToPlay.class);
				startActivity(i);
				finish();
			
				
			}
		});
		
		settings=(ImageView)findViewById(R.id.stngbtn);
		settings.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View arg0) {
				TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(Play.this);
				Intent i = new Intent(Play.this, Settings.class);
				startActivity(i);		
				finish();
			}
		});
		
	}
	
	ImageView howtoplay;
		
	    private void checkInternetConnection()
	    {
	    	// Posts only when there is an active network that is both available and connected; in
	    	// every other case the user sees a toast and nothing is sent.
	    	ConnectivityManager conMgr =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	 	   
	   	     if ( conMgr.getActiveNetworkInfo() != null
	   	    		 && conMgr.getActiveNetworkInfo().isAvailable()
	   	    		 && conMgr.getActiveNetworkInfo().isConnected() )
	   	     {
	   	    	
	   	    	 Log.v(TAG, "Internet connectd");
	   	    	 postMessage();
	   	     }
	   	     else
	   	     {
	   	    	Toast.makeText(getBaseContext(), "No Internet connection", Toast.LENGTH_SHORT).show();
	   	    	 Log.v(TAG, "Internet Connection Not Present");
	   	     }
	    }
    

                    /**
                     * Touched by name()'s worker thread only through runOnUiThread, so its
                     * visibility always changes on the main thread.
                     */
                    ImageView fbLogin;
                    String fbusername;

	/**
	 * With no valid session, the button is shown directly on the calling thread. With a valid
	 * session, getName runs on a new thread and the result is read back from
	 * FacebookConnector.fbUserName: null shows the button, and any other value hides it. An
	 * exception is logged and leaves visibility unchanged.
	 */
	public void name()
	{

		Log.v("info", "11111");
		 if(facebookConnector.getFacebook().isSessionValid())
		 {
			 Log.v("info", "33333");

		 
			Thread t = new Thread() { 
				public void run() { 
					try { 
						facebookConnector.getName();
						
						
						// Reads a static field, so this relies on getName having set it before
						// returning; a stale value from an earlier call would be used otherwise.
						fbusername=FacebookConnector.fbUserName;
						
						
						
						System.out.println("Name::::::::::"+fbusername);
						
						// views may only be touched on the UI thread
						if(fbusername != null){
							Log.v("info", "44444");
							runOnUiThread(new Runnable() {
								public void run() {
									fbLogin.setVisibility(View.INVISIBLE);
								}
							});
						}
						else
						{
							Log.v("info", "5555");
							runOnUiThread(new Runnable() {
								public void run() {
									fbLogin.setVisibility(View.VISIBLE);
								}
							});
							
						}
						
						                           
						
					} catch(Exception ex) { 
						Log.e(TAG, "Error getting first name", ex); 
					} 
				} 
			}; 
			t.start();
		 }
		 else
     	{
     		fbLogin.setVisibility(View.VISIBLE);
     		Log.v("info", "222");
     		
     	}
		
	}
	
	/**
	 * Logs in to Facebook if needed, then refreshes the login button.
	 * */
	public void postMessage() {
		    	 if(facebookConnector.getFacebook().isSessionValid()) {
						
						postMessageInThread();
						
			    	 } else {
			    		 
			    		 // Removing first keeps at most one listener registered. onAuthFail does
			    		 // nothing, so a failed login leaves the button as it was.
			    		 SessionEvents.removeAuthListener(listener);
			    		 listener=new SessionEvents.AuthListener() {
                    @Override
                    public void onAuthSucceed() {
                    	postMessageInThread();
                    } @Override
                    public void onAuthFail(String error) {
                    	               
                    }};
			    	 SessionEvents.addAuthListener(listener);
			    	 // Completion comes back through the SessionEvents listener registered above,
			    	 // not through this call.
			    	 facebookConnector.login();
			    		
			    	

			    	 }
		     }

	/**
	 * The worker thread only posts the runnable; mFacebookHandler was created on the main thread,
	 * so mUpdateFacebookNotification runs there.
	 */
	private void postMessageInThread() {
		Thread t = new Thread() { 
			public void run() { 
				try { 
					mFacebookHandler.post(mUpdateFacebookNotification);
				} catch(Exception ex) { 
					Log.e(TAG,"Error sending msg", ex); 
				} 
			} 
		}; 
		t.start();
	}

	/**
	 * Hides the button at once; the name() it started may show the button again later if its
	 * worker thread finds no user name.
	 */
	final Runnable mUpdateFacebookNotification = new Runnable() {
		public void run() {
			name();
			Log.v("info", "44444");
			fbLogin.setVisibility(View.INVISIBLE);
			
		}
	};

	/**
	 * Shared by all the Tapjoy callbacks, which only set fields before posting this.
	 */
	final Runnable mUpdateResults = new Runnable() {
		public void run() {
			updateResultsInUi();
		}
	};
	
	
	
	
	/**
	 * System.exit(0) ends the whole process, not just this activity.
	 */
	public void onBackPressed()
	  {
		  finish();
		  System.exit(0);
	  }
	
	@Override
	protected void onResume(){
		super.onResume();
		name();
	}
	
	@Override
	protected void onPause() {
		///////////////////////////tap joy///////////////////////////
		 TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(false);
		///////////////////////////tap joy///////////////////////////
		super.onPause();
		// name() is refreshed on pause as well as on resume, after display ad auto-refresh is
		// turned off.
		name();
	}
	
	
	
	
	@Override
	protected void onDestroy() {
		///////////////////////////tap joy///////////////////////////
		TapjoyConnect.getTapjoyConnectInstance().sendShutDownEvent();
		///////////////////////////tap joy///////////////////////////
		super.onDestroy();
	}
	///////////////////////////tap joy ads call back///////////////////////////
	private void updateResultsInUi() {
		// Each flag is cleared once it has been applied, so posting the same runnable again does
		// not re-add the ad view. While pointsTextView is null, update_text stays true and the
		// text waits.
		if (update_display_ad) {
			adLinearLayout.removeAllViews();
			adLinearLayout.addView(adView);
			update_display_ad = false;
		}
		
		if (pointsTextView != null) {
			if (update_text) {
				pointsTextView.setText(displayText);
				update_text = false;
			}
		}
	}


// MODULE 2 CALLBACKS
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		Log.i(TAG_add, "currencyName: " + currencyName);
		Log.i(TAG_add, "pointTotal: " + pointTotal);
		
		currency_name = currencyName;
		point_total = pointTotal;
		
		// update display
		update_text = true;
		// earnedPoints is set by earnedTapPoints, so the next total is appended under that
		// message. For example, earnedTapPoints(5) followed by getUpdatePoints("Coins", 20) gives
		// "You've just earned 5 Tap Points!\nCoins: 20".
		if (earnedPoints) {
			displayText += "\n" + currencyName + ": " + pointTotal;
			earnedPoints = false;
		} else {
			displayText = currencyName + ": " + pointTotal;
		}
		// Posting to mHandler, which was created on the main thread, makes the view update happen
		// there whichever thread delivered this callback.
		mHandler.post(mUpdateResults);
	}
	
	@Override
	public void getUpdatePointsFailed(String error) {
		Log.i(TAG_add, "getTapPoints error: " + error);

		// update display
		update_text = true;
		displayText = "Unable to retrieve tap points from server.";
		mHandler.post(mUpdateResults);
	}
	
	@Override
	public void getSpendPointsResponse(String currencyName, int pointTotal) {
		Log.i(TAG_add, "currencyName: " + currencyName);
		Log.i(TAG_add, "pointTotal: " + pointTotal);

		// update display
		update_text = true;
		displayText = currencyName + ": " + pointTotal;
		mHandler.post(mUpdateResults);
	}
	
	@Override
	public void getSpendPointsResponseFailed(String error) {
		Log.i(TAG_add, "spendTapPoints error: " + error);

		// update display
		update_text = true;
		displayText = "Spend Tap Points: " + error;
		mHandler.post(mUpdateResults);
	}
	
	
// MODULE 3 CALLBACKS
	@Override
	public void getDisplayAdResponse(View view) {
		// The ad is scaled to the container's current measured width before the view swap is
		// queued.
		int desired_width = adLinearLayout.getMeasuredWidth();
		adView = scaleDisplayAd(view, desired_width);
				
		// update image
		update_display_ad = true;
		mHandler.post(mUpdateResults);
	}

	@Override
	public void getDisplayAdResponseFailed(String error) {
		Log.i(TAG_add, "getDisplayAd error: " + error);
		
		// update display
		update_text = true;
		displayText = "Display Ads: " + error;
		mHandler.post(mUpdateResults);
	}
	
	
// OTHER CALLBACKS
	@Override
	public void getAwardPointsResponse(String currencyName, int pointTotal) {
		// update display
		update_text = true;
		displayText = currencyName + ": " + pointTotal;
		mHandler.post(mUpdateResults);
	}
	
	@Override
	public void getAwardPointsResponseFailed(String error) {
		// update display
		update_text = true;
		displayText = "Award Points: " + error;
		mHandler.post(mUpdateResults);
	}
	
	@Override
	public void earnedTapPoints(int amount) {
		// update display
		earnedPoints = true;
		update_text = true;
		displayText = "You've just earned " + amount + " Tap Points!";
		mHandler.post(mUpdateResults);
	}
	
	
// TAPJOY VIDEO CALLBACKS
	@Override
	public void videoStart() {
		Log.i(TAG_add, "VIDEO START");
	}

	@Override
	public void videoError(int statusCode) {
		Log.i(TAG_add, "VIDEO ERROR: " + statusCode);
		
		// Status codes other than 1 to 3 leave displayText unchanged, but update_text is still
		// set, so the previous text is shown again.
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
		Log.i(TAG_add, "VIDEO COMPLETE");
	}
	
	
// FULL SCREEN AD CALLBACKS
	@Override
	public void getFullScreenAdResponse() {
		Log.i(TAG_add, "Displaying Full Screen Ad..");
		// Displays the ad that was requested from the how-to-play or settings click.
		TapjoyConnect.getTapjoyConnectInstance().showFullScreenAd();
	}
	
	@Override
	public void getFullScreenAdResponseFailed(int error) {
		Log.i(TAG_add, "No Full Screen Ad to display: " + error);

		// update display
		update_text = true;
		displayText = "No Full Screen Ad to display.";
		mHandler.post(mUpdateResults);
	}
	
	
// DISPLAY AD OPTIONS
	/**
	 * Scales a display ad that is wider than targetWidth down to that width,
	 * keeping its aspect ratio.
	 */
	public static View scaleDisplayAd(View adView, int targetWidth) {
		// Logic to resize the display ads
		int adWidth = adView.getLayoutParams().width;
		int adHeight = adView.getLayoutParams().height;

		//Calculate scaling factor
		if (adWidth > targetWidth) {
			int width = targetWidth;
			// Multiplying before dividing keeps the integer result close to the exact ratio.
			int height = adHeight * width / adWidth;
			
			// Scale display ad to the target width
			Double val = new Double(width)/new Double(adWidth);
			val = val * 100d;
			int scale = val.intValue();
			((WebView)adView).getSettings().setSupportZoom(true);
			((WebView)adView).setPadding(0,0,0,0);
			((WebView)adView).setVerticalScrollBarEnabled(false);
			((WebView)adView).setHorizontalScrollBarEnabled(false);
			((WebView)adView).setInitialScale(scale);
			
			ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(width, height);
			adView.setLayoutParams(layout);
		}
		
		return adView;
	}
	
	
// DEBUG
	public String getViewName(int type) {
		// Maps the Tapjoy view type codes 0 to 3 to labels for logging; any other code is reported
		// as "undefined type: n".
		String name = "";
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
				break;
		}	
		return name;
	}
	
	
	/**
	 * Log tag for the Tapjoy messages, separate from the Facebook TAG.
	 */
	public static final String TAG_add = "EASY APP";
	
	/**
	 * A no-argument Handler binds to the looper of the thread that constructs the activity, which
	 * is the main thread.
	 */
	private final Handler mFacebookHandler = new Handler();
	LinearLayout adLinearLayout;
	// Display Ad variables
	View adView;
	TextView pointsTextView;
	
	Button btnFbGetProfile;
	Button btnFbLogin;
	Button btnPostToWall;
	Button btnShowAccessTokens;
	ImageButton fbLogin1;
	ImageView play1;
	ImageView settings;
	String FILENAME = "AndroidSSO_data";
	
	// TapPoints display
	String currency_name;
	int point_total;
	/**
	 * Starts empty so the append in getUpdatePoints never concatenates onto null.
	 */
	String displayText = "";
	boolean update_text = false;
	boolean earnedPoints = false;
	boolean update_display_ad = false;
	/**
	 * Bound to the main thread like mFacebookHandler, and used to carry every Tapjoy display
	 * update.
	 */
	final Handler mHandler = new Handler();	
	///////////////////////////tap joy ads call back///////////////////////////
	
	
}
