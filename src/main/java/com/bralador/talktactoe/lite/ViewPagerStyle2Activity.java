/*
 * Player-two setup screen: a ViewPager of pages, a name field, and cross/zero choices that start a
 * two-player game. Preference files act as shared state with other screens. "TIC" holds the
 * second1/second2 flags, "Tic1p"/"Tic2p" hold each player's mark (9 cross, 10 zero), and "Talk2"
 * holds player two's name. startgame() saves the mark and name, then refuses to continue if both
 * players hold the same mark. Back clears the flags and returns to player one's picker.
 */
package com.bralador.talktactoe.lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

public class ViewPagerStyle2Activity extends FragmentActivity{

	/**
	 * Holds this activity as a Context for use inside anonymous listeners.
	 */
	final Context context = this;
	private ViewPager _mViewPager;
	private ViewPagerAdapter _adapter;
	private ImageView userPictureImageView;
	public static String selectedImagePath2 ;

	private static int RESULT_LOAD_IMAGE = 1;

	protected static final int CAMERA_PIC_REQUEST = 2;

	protected static Uri outputFileUri = null;

	EditText nameInput;
	ImageView back,plycam1;
	Button btnCamera,btnGallery;

	ImageView cross,zero;
	ImageView bubbles;


	int image1,image2,twoplayer2p,sameimg1p,sameimg2p;

	public static String ImagePathCam2 = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twoplayer2p);
		
		SharedPreferences sp = this.getSharedPreferences("TIC",MODE_PRIVATE );
		SharedPreferences.Editor e = sp.edit( );
		// Clears second2 on every creation, so player two counts as unchosen until cross or zero
		// is tapped.
		e.putBoolean("second2",false);
		e.commit();	
		
		boolean second2 = getSharedPreferences("TIC", MODE_PRIVATE).getBoolean("second2",false);
		Log.v("info", "secod2...."+second2);
		
		// Read at start-up. startgame() reads the same keys again rather than using these fields.
		image1 = getSharedPreferences("Tic1p", MODE_PRIVATE).getInt("value1p",0);
		image2 = getSharedPreferences("Tic2p", MODE_PRIVATE).getInt("value2p",0);
		
		// The bubbles image tracks the pager page through setImage().
		bubbles  =(ImageView)findViewById(R.id.imageView4);
		
		Global.ImagePathCam2 = null;
		
		setUpView();

		nameInput  = (EditText)findViewById(R.id.playername2p);
		// Only afterTextChanged acts; the other two callbacks are required by TextWatcher and are
		// empty.
		nameInput.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				// The dialog appears when the text length is exactly 10, for example on typing the
				// tenth character. It only informs the user and does not change the text.
				if(s.toString().length()==10)
				{
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							ViewPagerStyle2Activity.this);
							alertDialogBuilder
							.setMessage("Name should not be more than 10 characters")
							.setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
										
											dialog.cancel();
										
										}
									});

					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();

				}

			}
		});

		// This camera image does not open a camera. It offers a Play Store page through an
		// ACTION_VIEW intent or a cancel button.
		plycam1 = (ImageView)findViewById(R.id.plycam2p2p);
		plycam1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				AlertDialog.Builder builder = new AlertDialog.Builder(ViewPagerStyle2Activity.this);
				builder.setMessage("Download full version to unlock all the great features")
				.setCancelable(false)


				.setPositiveButton("Learn More", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
						myWebLink.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bralador.talktactoe.pro&feature=more_from_developer#?t=W251bGwsMSwyLDEwMiwiY29tLmFwcHdhY2t5LnRhbGt0YWN0b2UucHJvIl0."));
						startActivity(myWebLink);


					}
				})

				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}

		});


		back = (ImageView) findViewById(R.id.back_2p);
		back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				SharedPreferences sp1= ViewPagerStyle2Activity.this.getSharedPreferences("TIC", MODE_PRIVATE );
				SharedPreferences.Editor e1= sp1.edit( );
				
				// Resets both second flags and the copy in "Tic2p" before leaving, so neither
				// player appears chosen on return.
				e1.putBoolean("second1",false);
				e1.putBoolean("second2",false);
				e1.commit();	
				
				SharedPreferences sp = ViewPagerStyle2Activity.this.getSharedPreferences("Tic2p",MODE_PRIVATE );
				SharedPreferences.Editor e = sp.edit( );
				e.putBoolean("second2",false);
				e.commit();	
				
				// Player one's picker reads "first" from "Tic": false keeps it on the two-player route.
				SharedPreferences.Editor en= ViewPagerStyle2Activity.this.getSharedPreferences("Tic",MODE_PRIVATE ).edit( );
				en.putBoolean("first",false);
				en.commit();
				
				
				
				Intent set = new Intent(ViewPagerStyle2Activity.this,ViewPagerStyle1Activity.class);
				ViewPagerStyle2Activity.this.startActivity(set);
				// finish() removes this screen, so the back stack does not grow when the player
				// goes back and forth.
				finish();
			}
		});

		cross = (ImageView) findViewById(R.id.cross);
		cross.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				SharedPreferences sp = ViewPagerStyle2Activity.this.getSharedPreferences("TIC",MODE_PRIVATE );
				SharedPreferences.Editor e = sp.edit( );
				e.putBoolean("second2",true);
				e.commit();	
				// 9 is the code for cross and 10 for zero. Player one's value1p is compared
				// against these in startgame().
				twoplayer2p = 9;
				startgame();
			}
		});

		zero = (ImageView) findViewById(R.id.zero);
		zero.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				SharedPreferences sp = ViewPagerStyle2Activity.this.getSharedPreferences("TIC",MODE_PRIVATE );
				SharedPreferences.Editor e = sp.edit( );
				e.putBoolean("second2",true);
				e.commit();	
				twoplayer2p = 10;
				startgame();
			}
		});


	}


	@Override
	protected void onPause() {
		super.onPause();
		
		// Also saves the name when leaving by any route, not only through startgame(). Surrounding
		// whitespace is trimmed first.
		String name = nameInput.getText().toString().trim();
		SharedPreferences  sp2 = ViewPagerStyle2Activity.this.getSharedPreferences("Talk2", MODE_PRIVATE );
		SharedPreferences.Editor e2 = sp2.edit( );
		e2.putString("pname2" , name);
		e2.commit();
	}


	/**
	 * The mark is written to "Tic2p" before the check below, so it stays stored even when the game
	 * is refused.
	 */
	protected void startgame() {
		SharedPreferences sp2p = this.getSharedPreferences("Tic2p", MODE_PRIVATE);
		SharedPreferences.Editor e2p = sp2p.edit();
		e2p.putInt("value2p", twoplayer2p);
		e2p.commit();

		
		String name = nameInput.getText().toString().trim();
		SharedPreferences sp1 = this.getSharedPreferences("Talk2", MODE_PRIVATE);
		SharedPreferences.Editor e1 = sp1.edit();
		e1.putString("pname2" , name);
		e1.commit();	
		
		sameimg1p = getSharedPreferences("Tic1p", MODE_PRIVATE).getInt("value1p",0);
		sameimg2p = getSharedPreferences("Tic2p", MODE_PRIVATE).getInt("value2p",0);
		
		// Matches only an equal chosen pair: 9/9 and 10/10 give the toast and keep this screen,
		// while 9/10 starts the game. A value1p of 0, the default when unset, never matches.
		if((sameimg1p==9 && sameimg2p==9)||(sameimg1p==10 && sameimg2p==10))
		{
			Toast.makeText(getApplicationContext(),
					  "This image is already selected", Toast.LENGTH_SHORT).show();
			 
		}
		else{

		Intent game_in = new Intent(ViewPagerStyle2Activity.this,GameActivity2p.class);
		// Both scores start at zero for a new game. finish() then drops this picker from the back
		// stack.
		game_in.putExtra("score1_p",0);
		game_in.putExtra("score2_2p",0);
		startActivity(game_in);
		finish();


		}
	}

	private void setUpView() {
		_mViewPager = (ViewPager) findViewById(R.id.viewPager);

		_adapter = new ViewPagerAdapter(getApplicationContext(),getSupportFragmentManager());
		_mViewPager.setAdapter(_adapter);
		// setCurrentItem(0) does not trigger onPageSelected here, so the bubbles image keeps its
		// layout default until the first swipe.
		_mViewPager.setCurrentItem(0);
		setTab();
	}
	private void setTab() {
		_mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageScrollStateChanged(int position) {

			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			public  void onPageSelected(int position) {
				setImage(position);
			}
		});

	}

	/**
	 * Positions 0 to 2 map to three bubble images, and any other position leaves the image
	 * unchanged.
	 */
	protected void setImage(int position) {
		if(position ==0)
		{
			bubbles.setImageResource(R.drawable.babbules1);

		}
		else if(position ==1)
		{
			bubbles.setImageResource(R.drawable.babbules2);

		}
		else if(position ==2)
		{
			bubbles.setImageResource(R.drawable.babbules3);

		}
	}

}
