/*
 * Shows two character images that each open the upgrade prompt instead of making a choice.
 * startgame uses the same routing as the other character pages. With both "TIC" flags set it
 * records value2p and starts GameActivity2p, unless both players hold 7 or both hold 8. With only
 * second1 set and "first" false it records value1p and opens ViewPagerStyle2Activity; otherwise it
 * records "value" and starts GameActivity. Unlike LayoutOne, the single-player branch here
 * finishes the host and the first-pick branch does not.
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

public class LayoutThree extends Fragment {
	/**
	 * Choice fields that startgame saves into the Tic, Tic1p or Tic2p file depending on its
	 * branch.
	 */
	int oneplayer;
	int twoplayer1p;
	int twoplayer2p;
	/**
	 * Filled by startgame from the stored picks to detect both players on the same character.
	 */
	int sameimg1p, sameimg2p;
	boolean second3;

	/**
	 * Returns a new fragment with no arguments set.
	 */
	public static Fragment newInstance(Context context) {
		LayoutThree f = new LayoutThree();

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layoutthree,
				null);
		final ImageView player1 = (ImageView) root
				.findViewById(R.id.imageView111);
		final ImageView player2 = (ImageView) root
				.findViewById(R.id.imageView222);

		// Read only to log the current flags when the view is built.
		boolean second1 = (getActivity()
				.getSharedPreferences("TIC", Context.MODE_PRIVATE).getBoolean(
						"second1", false));
		boolean second2 = (getActivity()
				.getSharedPreferences("TIC", Context.MODE_PRIVATE).getBoolean(
						"second2", false));
		Log.v("info", "secod1...." + second1);
		Log.v("info", "secod2...." + second2);
		player1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Non-cancelable prompt: Back does nothing, so the user must choose Learn More or
				// Cancel.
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
										// Opens the fixed Uri through whichever app handles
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
										// cancel dismisses the prompt and leaves every flag
										// untouched.
										dialog.cancel();
									}
								});
				final AlertDialog alert = builder.create();
				alert.show();
			}
		});

		player2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same prompt as the first image.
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
		// "first" lives in the "Tic" file, not "TIC", and reads false if never stored.
		boolean first = (getActivity().getSharedPreferences("Tic",
				Context.MODE_PRIVATE).getBoolean("first", false));
		boolean second1 = (getActivity().getSharedPreferences("TIC",
				Context.MODE_PRIVATE).getBoolean("second1", false));
		boolean second2 = (getActivity().getSharedPreferences("TIC",
				Context.MODE_PRIVATE).getBoolean("second2", false));
		Log.v("info", "secod1...." + second1);
		Log.v("info", "secod2...." + second2);
		Log.v("info", "first...." + first);

		// Both flags set means player two is picking; the pick is committed before it is read
		// back, so sameimg2p matches it.
		if (second1 && second2) {
			// call second activity for two player with second different
			// character
			SharedPreferences sp2p = getActivity().getSharedPreferences(
					"Tic2p", Context.MODE_PRIVATE);
			SharedPreferences.Editor e2p = sp2p.edit();
			e2p.putInt("value2p", twoplayer2p);
			e2p.commit();
			sameimg1p = getActivity().getSharedPreferences("Tic1p",
					Context.MODE_PRIVATE).getInt("value1p", 0);
			sameimg2p = getActivity().getSharedPreferences("Tic2p",
					Context.MODE_PRIVATE).getInt("value2p", 0);
			// This page's values are 7 and 8; for example, stored values of 8 and 8 show the toast
			// and start no game.
			if ((sameimg1p == 7 && sameimg2p == 7)
					|| (sameimg1p == 8 && sameimg2p == 8)) {
				Toast.makeText(getActivity(), "This image is alread selected",
						Toast.LENGTH_SHORT).show();
			} else {

				final Intent gameIntent = new Intent(getActivity(),
						GameActivity2p.class);
				// A new two-player match starts with both scores at zero.
				gameIntent.putExtra("score1_p", 0);
				gameIntent.putExtra("score2_2p", 0);

				startActivity(gameIntent);
			}
		} else if (second1 && !first) {
			// Player one's pick is saved as value1p before the pager opens for player two; the
			// host activity stays on the back stack.
			SharedPreferences sp1p = getActivity().getSharedPreferences(
					"Tic1p", Context.MODE_PRIVATE);
			SharedPreferences.Editor e1p = sp1p.edit();
			e1p.putInt("value1p", twoplayer1p);
			e1p.commit();

			final Intent game_p = new Intent(getActivity(),
					ViewPagerStyle2Activity.class);
			startActivity(game_p);

		} else {
			// Single-player path: save the pick as "value", start GameActivity with zero scores
			// and finish the host.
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
			getActivity().finish();
		}

	}
}
