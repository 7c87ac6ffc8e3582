/*
 * Presents three character images, and each one opens the same upgrade prompt rather than picking
 * a character. startgame holds the shared routing: it reads "second1" and "second2" from "TIC" and
 * "first" from "Tic". It then saves player two's pick as value2p and starts GameActivity2p when
 * that pick differs from value1p. Otherwise it saves player one's pick as value1p and opens
 * ViewPagerStyle2Activity, or saves a single-player pick as "value" and starts GameActivity before
 * finishing the host. The clash check covers values 4, 5 and 6.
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

public class LayoutTwo extends Fragment {
	/**
	 * Choice fields; startgame writes oneplayer, twoplayer1p or twoplayer2p depending on which
	 * flags are set.
	 */
	int oneplayer;
	int twoplayer1p;
	int twoplayer2p;
	boolean second3;
	/**
	 * Copies of the stored value1p and value2p taken in startgame, used only for the clash check.
	 */
	int sameimg1p, sameimg2p;

	/**
	 * Returns a new fragment with no arguments.
	 */
	public static Fragment newInstance(Context context) {
		LayoutTwo f = new LayoutTwo();

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup root = (ViewGroup) inflater
				.inflate(R.layout.layout_two, null);
		final ImageView player4 = (ImageView) root.findViewById(R.id.imageView1);
		final ImageView player5 = (ImageView) root.findViewById(R.id.imageView2);
		final ImageView player6 = (ImageView) root.findViewById(R.id.imageView3);

		// Flags read at view creation serve only the two log lines that follow.
		boolean second1 = (getActivity()
				.getSharedPreferences("TIC", Context.MODE_PRIVATE).getBoolean(
						"second1", false));
		boolean second2 = (getActivity()
				.getSharedPreferences("TIC", Context.MODE_PRIVATE).getBoolean(
						"second2", false));
		Log.v("info", "secod1...." + second1);
		Log.v("info", "secod2...." + second2);
		player4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// setCancelable(false) blocks Back and outside taps, so the dialog closes only
				// through one of its two buttons.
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
										// Launches the fixed Uri via ACTION_VIEW; the fragment
										// stays where it was underneath.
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
										// Closing the prompt changes no preference and starts
										// nothing.
										dialog.cancel();
									}
								});
				final AlertDialog alert = builder.create();
				alert.show();
			}
		});

		player5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same upgrade prompt as the fourth image.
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
		player6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same upgrade prompt again, for the sixth image.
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

	/**
	 * Routes by the saved flags rather than by fields, so it also sees taps recorded by the other
	 * character pages in the same "TIC" file.
	 */
	protected void startgame() {
		// "Tic" and "TIC" name separate files; "first" defaults to false when absent.
		boolean first = (getActivity().getSharedPreferences("Tic",
				Context.MODE_PRIVATE).getBoolean("first", false));
		boolean second1 = (getActivity().getSharedPreferences("TIC",
				Context.MODE_PRIVATE).getBoolean("second1", false));
		boolean second2 = (getActivity().getSharedPreferences("TIC",
				Context.MODE_PRIVATE).getBoolean("second2", false));
		Log.v("info", "secod1...." + second1);
		Log.v("info", "secod2...." + second2);
		Log.v("info", "first...." + first);

		// Example: second1 and second2 are both true and value1p 5 was stored earlier; a
		// twoplayer2p of 5 shows the toast, while 4 or 6 starts the two-player game.
		if (second1 && second2) {
			// call second activity for two player with second different
			// character
			SharedPreferences sp2p = getActivity().getSharedPreferences(
					"Tic2p", Context.MODE_PRIVATE);
			SharedPreferences.Editor e2p = sp2p.edit();
			// Committed first, so the read of value2p below returns this same number.
			e2p.putInt("value2p", twoplayer2p);
			e2p.commit();
			sameimg1p = getActivity().getSharedPreferences("Tic1p",
					Context.MODE_PRIVATE).getInt("value1p", 0);
			sameimg2p = getActivity().getSharedPreferences("Tic2p",
					Context.MODE_PRIVATE).getInt("value2p", 0);

			// Only matching picks within this page's values 4 to 6 count as a clash; a value1p of
			// 1 with a value2p of 4 passes.
			if ((sameimg1p == 4 && sameimg2p == 4)
					|| (sameimg1p == 5 && sameimg2p == 5)
					|| (sameimg1p == 6 && sameimg2p == 6)) {

				Toast.makeText(getActivity(),
						"This image already selected", Toast.LENGTH_SHORT)
						.show();
			} else {

				final Intent gameIntent = new Intent(getActivity(),
						GameActivity2p.class);
				// Scores for the new two-player match start at zero.
				gameIntent.putExtra("score1_p", 0);
				gameIntent.putExtra("score2_2p", 0);

				startActivity(gameIntent);
			}
		} else if (second1 && !first) {

			// Player one's pick goes to value1p; the pager opens for the second pick and the host
			// stays beneath it.
			SharedPreferences sp1p = getActivity().getSharedPreferences(
					"Tic1p", Context.MODE_PRIVATE);
			SharedPreferences.Editor e1p = sp1p.edit();
			e1p.putInt("value1p", twoplayer1p);
			e1p.commit();

			final Intent game = new Intent(getActivity(),
					ViewPagerStyle2Activity.class);
			startActivity(game);

		} else {

			// Single-player fall-through, reached when second1 is false, or when it is set with
			// second2 unset and first true.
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
			// Finishing the host means Back from the game skips this picker.
			getActivity().finish();

		}

	}
}
