/*
 * Uses the shared setup helpers. On a cross or zero tap it stores the pick as "value" in the "Tic"
 * preferences, saves the name to "Sample" and starts GameActivity.
 */
package com.bralador.talktactoe.lite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

/**
 * The one-player setup: a name and a character, with cross stored as 9 and zero as 10, then the
 * game against the computer.
 */
public class ViewPagerStyleActivity extends PlayerSetupActivity {

	/** The camera image's path, which stays null while the camera is locked in this version. */
	public static String ImagePathCam = null;

	/**
	 * Stays 0 until a pick; only the cross and zero handlers set it and call startgame.
	 */
	int oneplayer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oneplayer);

		setUpView();
		setUpName(R.id.playername);
		setUpCamera(R.id.plycam);
		setUpBack(R.id.back_2p);

		findViewById(R.id.cross).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				oneplayer = 9;
				startgame();
			}
		});

		findViewById(R.id.zero).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				oneplayer = 10;
				startgame();
			}
		});
	}

	/** Saves the typed name on every pause, where GameActivity reads it. */
	@Override
	protected void onPause() {
		super.onPause();
		saveName("Sample", "name");
	}

	protected void startgame() {
		SharedPreferences.Editor e = getSharedPreferences("Tic", MODE_PRIVATE).edit();
		e.putInt("value", oneplayer);
		e.commit();
		// Saved here as well as in onPause, so the name is written even before this screen pauses.
		saveName("Sample", "name");

		Intent game_in = new Intent(ViewPagerStyleActivity.this, GameActivity.class);
		// Both scores start at zero for a new match.
		game_in.putExtra("score1", 0);
		game_in.putExtra("score2", 0);
		startActivity(game_in);
		finish();
	}
}
