/*
 * Lets the player tap a character image and picks the next screen from flags kept in the "TIC"
 * preferences. The first two images put their number (1 or 2) in the choice fields, set "second1"
 * on a first tap or "second2" once "second1" is already set, then call startgame. startgame reads
 * those flags plus "first" from the separately named "Tic" file. It then records player two's pick
 * and starts GameActivity2p, records player one's pick and opens ViewPagerStyle2Activity, or
 * records a single-player pick and starts GameActivity. The third image only shows an upgrade
 * dialog.
 */
package com.bralador.talktactoe.lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

public class LayoutOne extends Fragment {
	/**
	 * Choice fields, all set to the tapped image's number by the click handlers; startgame saves
	 * only the one its branch needs.
	 */
	int oneplayer;
	int twoplayer1p;
	int twoplayer2p;
	/**
	 * Reloaded from the Tic1p and Tic2p files inside startgame to compare the two players' picks.
	 */
	int sameimg1p, sameimg2p;
	boolean second3 = false;

	/**
	 * Builds a plain fragment with no arguments attached.
	 */
	public static Fragment newInstance(Context context) {
		LayoutOne f = new LayoutOne();

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layout_one, null);

		final ImageView player1 = (ImageView) root
				.findViewById(R.id.imageView11);
		final ImageView player2 = (ImageView) root
				.findViewById(R.id.imageView22);

		final ImageView player3 = (ImageView) root
				.findViewById(R.id.imageView33);

		// These flag values feed only the log lines below; each click handler reads the flags
		// again at tap time.
		boolean second1 = (getActivity()
				.getSharedPreferences("TIC", Context.MODE_PRIVATE).getBoolean(
						"second1", false));
		boolean second2 = (getActivity()
				.getSharedPreferences("TIC", Context.MODE_PRIVATE).getBoolean(
						"second2", false));

		Log.v("info", "secod1....1111" + second1);
		Log.v("info", "secod2....2222" + second2);
		player1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Image one is choice 1 in every mode; startgame decides which field it actually
				// stores.
				oneplayer = 1;
				twoplayer1p = 1;
				twoplayer2p = 1;

				// Read at tap time, since an earlier tap may have set it after this view was
				// created.
				boolean second1 = getActivity()
						.getSharedPreferences("TIC", Context.MODE_PRIVATE)
						.getBoolean("second1", false);

				// A first tap sets second1; every tap after that sets second2, which sends
				// startgame into the player-two branch. commit writes before returning, so the
				// reads in startgame see the new flag.
				if (second1) {

					SharedPreferences sp1 = getActivity().getSharedPreferences(
							"TIC", Context.MODE_PRIVATE);
					SharedPreferences.Editor e1 = sp1.edit();
					e1.putBoolean("second2", true);
					e1.commit();
				} else {
					SharedPreferences sp = getActivity().getSharedPreferences(
							"TIC", Context.MODE_PRIVATE);
					SharedPreferences.Editor e = sp.edit();
					e.putBoolean("second1", true);
					e.commit();

				}
				startgame();

			}
		});

		player2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same flow as image one, with choice 2.
				oneplayer = 2;
				twoplayer1p = 2;
				twoplayer2p = 2;

				boolean second1 = getActivity()
						.getSharedPreferences("TIC", Context.MODE_PRIVATE)
						.getBoolean("second1", false);

				if (second1) {

					SharedPreferences sp1 = getActivity().getSharedPreferences(
							"TIC", Context.MODE_PRIVATE);
					SharedPreferences.Editor e1 = sp1.edit();
					e1.putBoolean("second2", true);
					e1.commit();
				} else {
					SharedPreferences sp = getActivity().getSharedPreferences(
							"TIC", Context.MODE_PRIVATE);
					SharedPreferences.Editor e = sp.edit();
					e.putBoolean("second1", true);
					e.commit();

				}
				startgame();

			}
		});
		player3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Image three is not selectable; it only offers the upgrade prompt, which Back
				// cannot dismiss because of setCancelable(false).
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						getActivity());
				builder.setMessage(
						"Download full version to unlock all the great features")
						.setCancelable(false)
						.setPositiveButton("Learn More",
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											final int id) {
										// Hands the fixed Uri to whichever app handles
										// ACTION_VIEW.
										final Intent myWebLink = new Intent(
												android.content.Intent.ACTION_VIEW);
										myWebLink
												.setData(Uri
														.parse("https://play.google.com/store/apps/details?id=com.bralador.talktactoe.pro&feature=more_from_developer#?t=W251bGwsMSwyLDEwMiwiY29tLmFwcHdhY2t5LnRhbGt0YWN0b2UucHJvIl0."));
										startActivity(myWebLink);
									}
								})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											final int id) {
										dialog.cancel();
									}
								});
				final AlertDialog alert = builder.create();
				alert.show();

			}
		});

		return root;
	}

	protected void startgame() {

		// "Tic" is a different preferences file from "TIC", so "first" is read from the file that
		// also holds the single-player "value"; it reads false when never stored.
		boolean first = (getActivity().getSharedPreferences("Tic",
				Context.MODE_PRIVATE).getBoolean("first", false));
		boolean second1 = (getActivity().getSharedPreferences("TIC",
				Context.MODE_PRIVATE).getBoolean("second1", false));
		boolean second2 = (getActivity().getSharedPreferences("TIC",
				Context.MODE_PRIVATE).getBoolean("second2", false));

		Log.v("info", "secod1...." + second1);
		Log.v("info", "secod2...." + second2);
		Log.v("info", "first...." + first);

		// Example: a first tap on image 2 sets second1, so startgame sees second1 true and second2
		// false, and with first false it stores value1p 2. A later tap on image 2 sets second2 and
		// lands here with value2p 2.
		if (second1 && second2) {
			// call second activity for two player with second different
			// character
			SharedPreferences sp2p = getActivity().getSharedPreferences(
					"Tic2p", Context.MODE_PRIVATE);
			SharedPreferences.Editor e2p = sp2p.edit();
			// Written before being read back, so sameimg2p equals the choice just tapped.
			e2p.putInt("value2p", twoplayer2p);
			e2p.commit();
			sameimg1p = getActivity().getSharedPreferences("Tic1p",
					Context.MODE_PRIVATE).getInt("value1p", 0);
			sameimg2p = getActivity().getSharedPreferences("Tic2p",
					Context.MODE_PRIVATE).getInt("value2p", 0);
			// Equal picks among this page's values 1 to 3 are rejected with a toast; the flags
			// stay set, so the next tap comes back to this branch.
			if ((sameimg1p == 1 && sameimg2p == 1)
					|| (sameimg1p == 2 && sameimg2p == 2)
					|| (sameimg1p == 3 && sameimg2p == 3)) {

				Toast.makeText(getActivity(),
						"This image is already selected", Toast.LENGTH_SHORT)
						.show();
			} else {

				final Intent gameIntent = new Intent(getActivity(),
						GameActivity2p.class);
				// Both scores start at zero for a new two-player match.
				gameIntent.putExtra("score1_p", 0);
				gameIntent.putExtra("score2_2p", 0);
				startActivity(gameIntent);

			}
		} else if (second1 && !first) {
			// Player one's pick is stored as value1p; then ViewPagerStyle2Activity opens and the
			// host finishes, so Back does not return to this picker.
			SharedPreferences sp1p = getActivity().getSharedPreferences(
					"Tic1p", Context.MODE_PRIVATE);
			SharedPreferences.Editor e1p = sp1p.edit();
			e1p.putInt("value1p", twoplayer1p);
			e1p.commit();

			startActivity(new Intent(getActivity(),
					ViewPagerStyle2Activity.class));
			getActivity().finish();

		} else {

			// Reached when second1 is set, second2 is not, and first is true: a single-player game
			// using the pick stored as "value" in "Tic", with both scores reset.
			SharedPreferences sp = getActivity().getSharedPreferences("Tic",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			e.putInt("value", oneplayer);
			e.commit();

			final Intent gameIntent = new Intent(getActivity(),
					GameActivity.class);
			gameIntent.putExtra("score1", 0);
			gameIntent.putExtra("score2", 0);
			startActivity(gameIntent);
		}

	}
}
