/*
 * Shows the game's mode-selection screen and wires it to the Tapjoy ad and points SDK. Four image
 * buttons lead to one-player, two-player, how-to-play or settings, and each closes this activity
 * as it leaves. Tapjoy callbacks never touch views directly: they stage text or an ad view in
 * shared fields, set a matching flag and post mUpdateResults to mHandler, and updateResultsInUi
 * then applies and clears the staged change. requestTapjoyConnect in onCreate must run before any
 * getTapjoyConnectInstance call. Asking for a full-screen ad starts an exchange that ends in
 * getFullScreenAdResponse, which shows the ad, or in getFullScreenAdResponseFailed.
 */
package com.bralador.talktactoe.lite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class Player extends Activity implements TapjoyNotifier,TapjoyFullScreenAdNotifier,TapjoySpendPointsNotifier,TapjoyDisplayAdNotifier,TapjoyAwardPointsNotifier,TapjoyEarnedPointsNotifier,TapjoyVideoNotifier{
	/**
	 * Log tag used for every Tapjoy-related message this activity writes.
	 */
	public static final String TAG_add = "EASY APP"; 
	ImageView howtoplay,settings;
ImageView onep,twop;
/**
 * Text staged by the SDK callbacks; it reaches the screen only when update_text is also set and
 * updateResultsInUi runs.
 */
String displayText = "";
boolean update_text = false;
	/**
	 * Set by earnedTapPoints so that the next getUpdatePoints appends the balance to the earned
	 * message instead of replacing it.
	 */
	boolean earnedPoints = false;
	TextView pointsTextView;
	LinearLayout adLinearLayout;
	View adView;
	/**
	 * Marks that adView holds a newly scaled ad that has not yet been added to adLinearLayout.
	 */
	boolean update_display_ad = false;
	int point_total;
	String currency_name;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread.
     */
    final Handler mHandler = new Handler();       
    /**
     * One reusable runnable; each run applies whatever is staged at that moment, so several posts
     * before it runs just apply the latest state.
     */
    final Runnable mUpdateResults = new Runnable() 
    {
        public void run() 
        {            
            updateResultsInUi();
        }
    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);
        Hashtable<String, String> connectFlags = new Hashtable<String, String>();
        // Turns on the SDK's own logging.
        connectFlags.put("enable_logging", "true");
		
        // Has to come before every getTapjoyConnectInstance call below and in the callbacks.
        TapjoyConnect.requestTapjoyConnect(getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY",connectFlags);
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(this);
		// This notifier only logs the open and close steps of SDK views, naming each view type
		// through getViewName.
		TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(new TapjoyViewNotifier(){

			@Override
			public void viewWillOpen(int viewType)
			{
		    TapjoyLog.i(TAG_add, "viewWillOpen: "+getViewName(viewType));
			}
			
			@Override
			public void viewWillClose(int viewType)
			{
		    TapjoyLog.i(TAG_add, "viewWillClose: "+getViewName(viewType));
			}
			
			@Override
			public void viewDidOpen(int viewType)
			{
		    TapjoyLog.i(TAG_add, "viewDidOpen: "+getViewName(viewType));		
			}
			
			@Override
			public void viewDidClose(int viewType)
			{
		    TapjoyLog.i(TAG_add, "viewDidClose: "+getViewName(viewType));
			}
		});
       // Each time the screen is created, second1 and second2 in the "TIC" file are reset to
       // false; commit writes synchronously before the reads below.
       SharedPreferences sp = getSharedPreferences("TIC",MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putBoolean("second1", false);
		e.putBoolean("second2", false);
		
	    
		e.commit();
		
		 // Read back from the file just committed, so both values here are false.
		 boolean second1=getSharedPreferences("TIC",MODE_PRIVATE).getBoolean("second1",false);
	     boolean second2=getSharedPreferences("TIC",MODE_PRIVATE).getBoolean("second2",false);
		
		
	     Log.v("info", "secod1...." + second1);
	     Log.v("info", "secod2...." + second2);
		 
	     Log.v("info", "secod1...." + second1);
	     Log.v("info", "secod2...." + second2);
		howtoplay=(ImageView) findViewById(R.id.howtoply_id);
		// Asks for a full-screen ad, then opens HowToPlay and closes this screen; an exception
		// from the ad request is printed and navigation still happens.
		howtoplay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// The outcome comes back through getFullScreenAdResponse or
					// getFullScreenAdResponseFailed on this activity.
					TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(Player.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
				startActivity(new Intent(Player.this,HowToPlay.class));
				finish();
			}
		});
		settings=(ImageView) findViewById(R.id.stngbtn_id);
		// Same flow as how-to-play, but the button opens Settings.
		settings.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					TapjoyConnect.getTapjoyConnectInstance().getFullScreenAd(Player.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
				startActivity(new Intent(Player.this,Settings.class));
				finish();
			}
		});
		
		onep=(ImageView) findViewById(R.id.imageView1);
		twop=(ImageView) findViewById(R.id.imageView2);
		// One-player mode: stores first=true in the "Tic" file, which is separate from "TIC"
		// because preference file names are case-sensitive.
		onep.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences sp = getSharedPreferences("Tic",MODE_PRIVATE);
				SharedPreferences.Editor e = sp.edit();
				e.putBoolean("first", true);
				e.commit();
				startActivity(new Intent(Player.this,ViewPagerStyleActivity.class));
				finish();
			}
		});
		// Two-player mode: stores first=false in "Tic" and second1=true in the separate "Tic1p"
		// file before opening ViewPagerStyle1Activity.
		twop.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences sp = getSharedPreferences("Tic",MODE_PRIVATE);
				SharedPreferences.Editor e = sp.edit();
				e.putBoolean("first", false);
				e.commit();
				SharedPreferences sp1 = getSharedPreferences("Tic1p",MODE_PRIVATE);
				SharedPreferences.Editor e1 = sp1.edit();
				e1.putBoolean("second1", true);
				e1.commit();
				startActivity(new Intent(Player.this,ViewPagerStyle1Activity.class));
				finish();
			}
		});
	}
	
	@Override
public void onBackPressed()
{
	finish();
                // Ends the whole process after finishing, so Back on this screen quits the app
                // instead of returning to an earlier activity.
                System.exit(0);
}
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	@Override
	protected void onPause()
	{
    try {
    	// Stops display-ad refreshing while the screen is hidden; an exception is printed and
    	// pausing carries on.
    	TapjoyConnect.getTapjoyConnectInstance().enableDisplayAdAutoRefresh(false);
	} catch (Exception e) {
		e.printStackTrace();
	}
		super.onPause();
		
	}
	
	@Override
	protected void onDestroy()
	{
    try 
    {
    	// Tells the SDK the app is shutting down before the activity is torn down.
    	TapjoyConnect.getTapjoyConnectInstance().sendShutDownEvent();	   
	} 
    catch (Exception e) 
	{
		e.printStackTrace();
	}
    super.onDestroy();
	}
	
    
    /** Applies pending ad and text updates; posted to the UI thread via mHandler */
    private void updateResultsInUi() 
    {
    	// Each flag is cleared after its change is applied, so a later post with nothing new
    	// staged changes nothing; text is applied only when pointsTextView exists.
    	if (update_display_ad == true)
    	{
        adLinearLayout.removeAllViews();
        adLinearLayout.addView(adView);
        update_display_ad = false;
    	}
      	
    	if (pointsTextView != null && update_text)
    	{
    		pointsTextView.setText(displayText);
    		update_text = false;
    	}
    }    

    /*******************************************************************
     * TapjoyNotifier
     ******************************************************************/ 
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) 
    {
        Log.i(TAG_add, "currencyName: " + currencyName);
        Log.i(TAG_add, "pointTotal: " + pointTotal);
        
        // The balance is kept in fields as well as shown. Example: earnedTapPoints(5) stages
        // "You've just earned 5 Tap Points!"; a following getUpdatePoints("Coins", 40) makes it
        // that text plus "\nCoins: 40" and clears earnedPoints, so the next update replaces the
        // text.
        point_total = pointTotal;
        currency_name = currencyName;
        
        update_text = true;
        if (earnedPoints)
        {
        	displayText = displayText + "\n" + currencyName + ": " + pointTotal;
        	earnedPoints = false;
        }
        else 
        {
        	displayText = currencyName + ": " + pointTotal;
        }
        
        mHandler.post(mUpdateResults);
    }    

    /*******************************************************************
     * TapjoyNotifier
     ******************************************************************/ 
    @Override
    public void getUpdatePointsFailed(String error) 
    {
    	Log.i(TAG_add, "getTapPoints error: " + error);
        
    	update_text = true;
        // A failed balance request replaces any staged text with a fixed message.
        displayText = "Unable to retrieve tap points from server.";
        
    	mHandler.post(mUpdateResults);
    }
    
    /*******************************************************************
     * TapjoySpendPointsNotifier
     ******************************************************************/
    @Override
    public void getSpendPointsResponse(String currencyName, int pointTotal)
    {
       	Log.i(TAG_add, "currencyName: " + currencyName);
    	Log.i(TAG_add, "pointTotal: " + pointTotal);
    	   	
       	update_text = true;
    	// The spend response carries the balance left after spending, shown as "currency: total".
    	displayText = currencyName + ": " + pointTotal;
    	
    	mHandler.post(mUpdateResults);
    }
    
    /*******************************************************************
     * TapjoySpendPointsNotifier
     ******************************************************************/
    @Override
    public void getSpendPointsResponseFailed(String error)
    {
       	Log.i(TAG_add, "spendTapPoints error: " + error);
   	   	
       	update_text = true;
    	displayText = "Spend Tap Points: " + error;
    	
    	mHandler.post(mUpdateResults);

    }

    /*******************************************************************
     * TapjoyDisplayAdNotifier
     ******************************************************************/
    @Override
    public void getDisplayAdResponse(View view) 
    {
        // The container's measured width is the target the ad is shrunk to; the scaled view is
        // added later on the UI thread.
        int desired_width = adLinearLayout.getMeasuredWidth();
        adView = scaleDisplayAd(view,desired_width);
        update_display_ad = true;
    	mHandler.post(mUpdateResults);
    }
    
    /*******************************************************************
     * TapjoyDisplayAdNotifier
     *******************************************************************/
    @Override
    public void getDisplayAdResponseFailed(String error) 
    {
    	Log.i(TAG_add, "getDisplayAd error: " + error);
   	   	
    	// Display-ad failures are reported through the same text channel as the points messages.
    	update_text = true;
    	displayText = "Display Ads: " + error;
    	
    	mHandler.post(mUpdateResults);
    }
    
    /*******************************************************************
     * TapjoyAwardPointsNotifier
     *******************************************************************/
    @Override
    public void getAwardPointsResponse(String currencyName, int pointTotal)
    {
      	update_text = true;
        // An award shows the balance after the award, in the same format as a spend.
        displayText = currencyName + ": " + pointTotal;
        
        mHandler.post(mUpdateResults);
    }
	
    /*******************************************************************
     * TapjoyAwardPointsNotifier
     *******************************************************************/
    @Override
    public void getAwardPointsResponseFailed(String error)
    {
    	update_text = true;
        displayText = "Award Points: " + error;
        
    	mHandler.post(mUpdateResults);
    }
	
	
    /*******************************************************************
     * TapjoyEarnedPointsNotifier
     *******************************************************************/ 
    @Override
    public void earnedTapPoints(int amount)
    {
    	// The message is set first, and the flag makes the balance from the next getUpdatePoints
    	// be appended below it.
    	earnedPoints = true;
    	update_text = true;
    	
    	displayText = "You've just earned " + amount + " Tap Points!";
    	mHandler.post(mUpdateResults);
    }
    
    /*******************************************************************
     * TapjoyVideoNotifier
     *******************************************************************/
    @Override
    public void videoStart()
    {
	Log.i(TAG_add, "VIDEO START");
    }    
    
    /*******************************************************************
     * TapjoyVideoNotifier
     *******************************************************************/
    @Override
    public void videoError(int statusCode)
    {
	Log.i(TAG_add, "VIDEO ERROR: " + statusCode);
	
	// Codes 1 to 3 get their own message; any other code leaves displayText unchanged but still
	// sets update_text, so the current text is applied again.
	switch (statusCode)
	{
		case 1:
	    	displayText = "VIDEO ERROR: No SD card or " +
	    				  "external media storage mounted on device" ;
			break;
		case 2:
			displayText = "VIDEO ERROR: Network error on init videos";
			break;
		case 3:
			displayText = "VIDEO ERROR: Error playing video";
			break;
		default:
			break;
	}    		
	update_text = true;
	mHandler.post(mUpdateResults);

    }  
    
    /*******************************************************************
     * TapjoyVideoNotifier
     *******************************************************************/
    @Override
    public void videoComplete()
    {
	Log.i(TAG_add, "VIDEO COMPLETE");
    }     

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////// TapjoyFullScreenAdNotifier ////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    @Override
    public void getFullScreenAdResponse()
    {
    	Log.i(TAG_add, "Displaying Full Screen Ad..");
    	
    	// Shows the ad whose loading was requested from a button handler.
    	TapjoyConnect.getTapjoyConnectInstance().showFullScreenAd();
    }
    
    @Override
    public void getFullScreenAdResponseFailed(int error)
    {	
    	Log.i(TAG_add, "No Full Screen Ad to display: " + error);
    	
    	update_text = true;
    	// Shows a fixed message; the error code appears only in the log.
    	displayText = "No Full Screen Ad to display.";
    	mHandler.post(mUpdateResults);
    }
    
    /*******************************************************************
     * Scales a WebView display ad down so that it fits
     * into the given target width.
     *******************************************************************/    
	public static View scaleDisplayAd(View adView, int target_width)
	{
		// Resize the width and height of the ad to fit our screen
        int ad_width = adView.getLayoutParams().width;
        
        // Both sizes come from the view's LayoutParams, so the view must already have them.
        int ad_height = adView.getLayoutParams().height;
        
        // The ad is only ever shrunk; one no wider than target_width comes back unchanged.
        if( ad_width > target_width )
        {
            // Calculate a scaling factor to fit the screen
            double scale_factor = 0.0;
            int new_width = target_width;
                        
            Double float_width = new Double(new_width);
            Double float_old_width = new Double(ad_width);
            // Example: a 480x75 ad with target 320 gives scale_factor 320/480 ≈ 0.667 and
            // new_height 75*320/480 = 50; the height uses integer division, which truncates.
            scale_factor = ( float_width/float_old_width );
            
            // Apply the scale factor to the ad width and height           
            int new_height = ( ad_height * new_width )/ad_width ;
            
            ((WebView)adView).getSettings().setSupportZoom(true);
            ((WebView)adView).setPadding(0, 0, 0, 0);
            ((WebView)adView).setVerticalScrollBarEnabled(false);
            ((WebView)adView).setHorizontalScrollBarEnabled(false);
            ((WebView)adView).setInitialScale( (new Double(scale_factor * 100)).intValue() );

            //Update the size of our new scaled ad.
            ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(new_width, new_height);
            // The view must be a WebView, or the casts above throw ClassCastException; its initial
            // scale is set in percent, cut to an int (66 in the example).
            adView.setLayoutParams(layout);          
        }
        
        return adView;        
	}
	
	/**
	 * Turns the SDK's view-type codes 0 to 3 into readable labels for the log; any other code
	 * becomes "undefined type: " followed by the number.
	 */
	public String getViewName(int type)
	{
		String viewName = "";
		switch (type)
    	{
			case 0:
				viewName="offer wall ad";
				break;
			case 1:
				viewName="fullscreen ad";				
				break;
			case 2:
				viewName="daily reward ad";				
				break;
			case 3:
				viewName="video ad";				
				break;
			default:
				viewName="undefined type: " + type ;				
				break;
		}	
		
		return viewName;
	}
}
