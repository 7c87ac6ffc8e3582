/*
 * Settings screen that lets the player pick sound on or off and an easy, medium or hard level, and
 * stores each choice in shared preferences for other screens to read. onCreate restores the
 * highlight state from the boolean flags "click" (file "TIC") and "click1" to "click3" (files
 * "TICE", "TICM", "TICH"), then wires the buttons. Each option button flips its visibility pair,
 * rewrites those flags, and calls starts() or startl(). Those two methods copy the fields mode and
 * level into "Tics"/"values" and "Ticl"/"valuel".
 */
package com.bralador.talktactoe.lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class Settings extends Activity{

	/**
	 * Options come in pairs: the view ending in "s" shows that option as selected, and the plain
	 * view is the clickable one. Choosing an option shows its "s" view and hides its plain view.
	 */
	Button ok,ons,on,off,offs,easy,med,hard,easys,meds,hards;

	/**
	 * mode holds 0 for sound on and 2 for sound off, and level holds 1 to 3. Each field is set
	 * only by a click, so it keeps its initial 0 until then.
	 */
	int mode ,level;

	ImageView setbck;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v("info", "oncreate");

		setContentView(R.layout.setting);

		ons= (Button) findViewById(R.id.back_2p);
		on= (Button) findViewById(R.id.imageView2);
		offs= (Button) findViewById(R.id.imageView3);
		off= (Button) findViewById(R.id.imageView4);
		easys = (Button) findViewById(R.id.imageView5);
		easy = (Button) findViewById(R.id.imageView6);
		meds= (Button) findViewById(R.id.imageView7);
		med = (Button) findViewById(R.id.imageView8);
		hards = (Button) findViewById(R.id.imageView9);
		hard = (Button) findViewById(R.id.imageView10);
		

		boolean click = getSharedPreferences("TIC", MODE_PRIVATE).getBoolean("click", false);
		Log.v("info", ">>>>>>>>"+click);
		// Baseline highlight with hard selected. It stands only when all three level flags read
		// false.
		easys.setVisibility(View.INVISIBLE);
		easy.setVisibility(View.VISIBLE);
		meds.setVisibility(View.INVISIBLE);
		med.setVisibility(View.VISIBLE);
		hards.setVisibility(View.VISIBLE);
		hard.setVisibility(View.INVISIBLE);

		// All three flags default to true, so on a fresh install every block below runs. The last
		// one (hard) decides what is shown.
		boolean click1 = getSharedPreferences("TICE", MODE_PRIVATE).getBoolean("click1", true);
		boolean click2 = getSharedPreferences("TICM", MODE_PRIVATE).getBoolean("click2", true);
		boolean click3 = getSharedPreferences("TICH", MODE_PRIVATE).getBoolean("click3", true);
		// "click" true means sound off was chosen last. Off shows as selected and "on" becomes the
		// clickable button.
		if(click==true){
			ons.setVisibility(View.INVISIBLE);
			on.setVisibility(View.VISIBLE);
			offs.setVisibility(View.VISIBLE);
			off.setVisibility(View.INVISIBLE);
		}
		else {
			ons.setVisibility(View.VISIBLE);
			on.setVisibility(View.INVISIBLE);
			offs.setVisibility(View.INVISIBLE);
			off.setVisibility(View.VISIBLE);
		}
		// These blocks run in sequence, not as an if/else chain. When more than one flag is true,
		// the later block overwrites the earlier one's visibility.
		if(click1==true){
			easys.setVisibility(View.VISIBLE);
			easy.setVisibility(View.INVISIBLE);
			meds.setVisibility(View.INVISIBLE);
			med.setVisibility(View.VISIBLE);
			hards.setVisibility(View.INVISIBLE);
			hard.setVisibility(View.VISIBLE);
		}
		if(click2==true){
			easys.setVisibility(View.INVISIBLE);
			easy.setVisibility(View.VISIBLE);
			meds.setVisibility(View.VISIBLE);
			med.setVisibility(View.INVISIBLE);
			hards.setVisibility(View.INVISIBLE);
			hard.setVisibility(View.VISIBLE);
		}
		if(click3==true){
			easys.setVisibility(View.INVISIBLE);
			easy.setVisibility(View.VISIBLE);
			meds.setVisibility(View.INVISIBLE);
			med.setVisibility(View.VISIBLE);
			hards.setVisibility(View.VISIBLE);
			hard.setVisibility(View.INVISIBLE);
		}
		
		ok = (Button) findViewById(R.id.ok);
		// Opens Player without finishing this activity, so Settings stays on the back stack.
		ok.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Intent startnewactivity = new Intent(Settings.this,Player.class);
				Settings.this.startActivity(startnewactivity);
			}
		});
		

		on.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// Turning sound on also sets the device ringer back to normal.
				changeRingerMode(Settings.this);
				mode = 0;
				ons.setVisibility(View.VISIBLE);
				on.setVisibility(View.INVISIBLE);
				offs.setVisibility(View.INVISIBLE);
				off.setVisibility(View.VISIBLE);
				SharedPreferences sp = Settings.this.getSharedPreferences( "TIC", MODE_PRIVATE );
				SharedPreferences.Editor e = sp.edit( );
				// false in "click" is the stored form of sound on, and onCreate reads it to show
				// the on highlight.
				e.putBoolean("click", false);
				e.commit();	
				
				// Reads the value back only to log it. Nothing else uses this local.
				boolean click = getSharedPreferences("TIC", MODE_PRIVATE).getBoolean("click", false);
				Log.v("info", ">>>>>>>>"+click);
				// starts() must come after mode is set, because it saves whatever mode holds at
				// call time.
				starts();
			}
		});

		off.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				
				SharedPreferences sp = Settings.this.getSharedPreferences( "TIC", MODE_PRIVATE );
				SharedPreferences.Editor e = sp.edit( );
				// true in "click" marks sound off. This handler leaves the ringer mode unchanged.
				e.putBoolean("click", true);
				e.commit();	
				
				boolean click = getSharedPreferences("TIC", MODE_PRIVATE).getBoolean("click", false);
				Log.v("info", ">>>>>>>>"+click);
				
				mode=2;
				ons.setVisibility(View.INVISIBLE);
				on.setVisibility(View.VISIBLE);
				offs.setVisibility(View.VISIBLE);
				off.setVisibility(View.INVISIBLE);
				starts();
				
			}
		});
		
		// Each level handler writes true to its own flag and false to the other two. That keeps
		// exactly one flag true, so onCreate restores a single selection.
		easy.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				level = 1;
				SharedPreferences spe = Settings.this.getSharedPreferences( "TICE", MODE_PRIVATE );
				SharedPreferences.Editor ee = spe.edit( );
				ee.putBoolean("click1", true);
				ee.commit();	
				
				SharedPreferences spm = Settings.this.getSharedPreferences( "TICM", MODE_PRIVATE );
				SharedPreferences.Editor em = spm.edit( );
				em.putBoolean("click2", false);
				em.commit();	
				
				SharedPreferences sph = Settings.this.getSharedPreferences( "TICH", MODE_PRIVATE );
				SharedPreferences.Editor eh = sph.edit( );
				eh.putBoolean("click3", false);
				eh.commit();	

				easys.setVisibility(View.VISIBLE);
				easy.setVisibility(View.INVISIBLE);
				meds.setVisibility(View.INVISIBLE);
				med.setVisibility(View.VISIBLE);
				hards.setVisibility(View.INVISIBLE);
				hard.setVisibility(View.VISIBLE);
				// Persists level into "Ticl" after the visibility update. Without this call the
				// game would see only the three boolean flags.
				startl();
			}
		});
		
		med.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				level = 2;
				
				SharedPreferences spm = Settings.this.getSharedPreferences( "TICM", MODE_PRIVATE );
				SharedPreferences.Editor em = spm.edit( );
				em.putBoolean("click2", true);
				em.commit();	

				SharedPreferences spe = Settings.this.getSharedPreferences( "TICE", MODE_PRIVATE );
				SharedPreferences.Editor ee = spe.edit( );
				ee.putBoolean("click1", false);
				ee.commit();	
				
				SharedPreferences sph = Settings.this.getSharedPreferences( "TICH", MODE_PRIVATE );
				SharedPreferences.Editor eh = sph.edit( );
				eh.putBoolean("click3", false);
				eh.commit();	
				
				easys.setVisibility(View.INVISIBLE);
				easy.setVisibility(View.VISIBLE);
				meds.setVisibility(View.VISIBLE);
				med.setVisibility(View.INVISIBLE);
				hards.setVisibility(View.INVISIBLE);
				hard.setVisibility(View.VISIBLE);
				startl();
			}
		});
		hard.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				level = 3;

				SharedPreferences sph = Settings.this.getSharedPreferences( "TICH", MODE_PRIVATE );
				SharedPreferences.Editor eh = sph.edit( );
				eh.putBoolean("click3", true);
				eh.commit();	

				SharedPreferences spe = Settings.this.getSharedPreferences( "TICE", MODE_PRIVATE );
				SharedPreferences.Editor ee = spe.edit( );
				ee.putBoolean("click1", false);
				ee.commit();	
				
				SharedPreferences spm = Settings.this.getSharedPreferences( "TICM", MODE_PRIVATE );
				SharedPreferences.Editor em = spm.edit( );
				em.putBoolean("click2", false);
				em.commit();	
				easys.setVisibility(View.INVISIBLE);
				easy.setVisibility(View.VISIBLE);
				meds.setVisibility(View.INVISIBLE);
				med.setVisibility(View.VISIBLE);
				hards.setVisibility(View.VISIBLE);
				hard.setVisibility(View.INVISIBLE);
				startl();
			}
		});
		// The back image opens Play as a new activity instead of finishing this one.
		setbck = (ImageView) findViewById(R.id.setback);
		setbck.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent set = new Intent(Settings.this,Play.class);
				startActivity(set);
				
			}
		});



	}

	/**
	 * Sets the device ringer to normal through AudioManager and turns the speakerphone off.
	 */
	protected void changeRingerMode(Context context) {

		// Throws a ClassCastException only if the service is not an AudioManager. The context
		// passed in is this activity.
		AudioManager audio=(AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		// Speakerphone is forced off along with the ringer reset.
		audio.setSpeakerphoneOn(false);
	}

	@Override
	protected void onPause() {
		Log.v("info", "onpause");
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Saves the current level as an int, for example 3 after tapping hard. It is committed
	 * synchronously with commit().
	 */
	protected void startl() {

		SharedPreferences sp = this.getSharedPreferences("Ticl", MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putInt("valuel", level);
		e.commit();
	}

	protected void starts() {
		
		// Saves mode into the separate "Tics" file: 0 after tapping on, 2 after tapping off.
		SharedPreferences sp1 = this.getSharedPreferences("Tics", MODE_PRIVATE);
		SharedPreferences.Editor e1 = sp1.edit();
		e1.putInt("values", mode);
		e1.commit();
	}

	

}
