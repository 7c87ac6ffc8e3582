/*
 * Uses the shared setup helpers, then records the cross or zero pick and moves on. startgame
 * writes the flag, the pick and the name before starting ViewPagerStyle2Activity, so all three are
 * stored before that screen is created.
 */
package com.bralador.talktactoe.lite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

/**
 * Player one's setup: a name and a character, with cross stored as 9 and zero as 10, then player
 * two's setup.
 */
public class ViewPagerStyle1Activity extends PlayerSetupActivity {

	/** The camera image's path, which stays null while the camera is locked in this version. */
	public static String ImagePathCam1 = null;

	/**
	 * Stays 0 until cross or zero is tapped, and startgame only runs from those taps.
	 */
	int twoplayer1p;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twoplayer1p);

		setUpView();
		setUpName(R.id.playername1p);
		setUpCamera(R.id.plycam2p1p);
		setUpBack(R.id.back1p);

		findViewById(R.id.cross).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				twoplayer1p = 9;
				startgame();
			}
		});

		findViewById(R.id.zero).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				twoplayer1p = 10;
				startgame();
			}
		});
	}

	/** Saves the typed name on every pause, where GameActivity2p reads it. */
	@Override
	protected void onPause() {
		super.onPause();
		saveName("Talk1", "pname1");
	}

	/** Marks player one's pick as made, so the next pick on a pager is player two's. */
	protected void startgame() {
		// "TIC" is a different preference file from the "Tic" one the one-player screen writes.
		SharedPreferences.Editor e = getSharedPreferences("TIC", MODE_PRIVATE).edit();
		e.putBoolean("second1", true);
		e.commit();
		SharedPreferences.Editor e1p = getSharedPreferences("Tic1p", MODE_PRIVATE).edit();
		e1p.putInt("value1p", twoplayer1p);
		e1p.commit();
		saveName("Talk1", "pname1");

		startActivity(new Intent(ViewPagerStyle1Activity.this, ViewPagerStyle2Activity.class));
		// Finishing drops this screen from the back stack, so returning to it needs a new start,
		// as player two's back button does.
		finish();
	}
}
