/*
 * Builds the parts both setup screens share from views in the subclass's current layout, so a
 * subclass calls setContentView before any setUp method. setUpView fills the pager and ties the
 * bubble image to the selected page. setUpName keeps the EditText that saveName later reads, so
 * saveName only works after setUpName. The camera and back helpers attach click handlers that
 * either open a dialog or leave for Player.
 */
package com.bralador.talktactoe.lite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * What the one-player and player-one setup screens share, as player two's screen
 * ViewPagerStyle2Activity has it: the character pager with its bubbles, the name with its
 * 10-character warning, the locked camera and the way back to Player.
 */
public abstract class PlayerSetupActivity extends FragmentActivity {

	private ViewPager _mViewPager;
	private ImageView bubbles;
	EditText nameInput;

	/** The pager opens on the first page, and the bubbles follow the page shown. */
	protected void setUpView() {
		bubbles = (ImageView) findViewById(R.id.imageView4);
		_mViewPager = (ViewPager) findViewById(R.id.viewPager);
		// The adapter gets the application context, which it passes to each page's newInstance.
		_mViewPager.setAdapter(new ViewPagerAdapter(getApplicationContext(),
				getSupportFragmentManager()));
		// The page listener is attached only afterwards, so this first selection calls no setImage
		// and the bubbles keep the layout's image.
		_mViewPager.setCurrentItem(0);
		setTab();
	}

	private void setTab() {
		_mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageScrollStateChanged(int position) {
			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			public void onPageSelected(int position) {
				setImage(position);
			}
		});
	}

	protected void setImage(int position) {
		// Positions outside 0 to 2 leave the image as it was; the adapter never has more than
		// three pages.
		if (position == 0) {
			bubbles.setImageResource(R.drawable.babbules1);
		} else if (position == 1) {
			bubbles.setImageResource(R.drawable.babbules2);
		} else if (position == 2) {
			bubbles.setImageResource(R.drawable.babbules3);
		}
	}

	/** The name field warns when the tenth character is typed. */
	protected void setUpName(int id) {
		nameInput = (EditText) findViewById(id);
		nameInput.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
				// Tests for exactly 10, so the warning shows each time the text becomes ten
				// characters long, for example on typing the tenth; an 11th character brings no
				// dialog.
				if (s.toString().length() == 10) {
					// With setCancelable(false), only the Ok button dismisses it.
					new AlertDialog.Builder(PlayerSetupActivity.this)
							.setMessage("Name should not be more than 10 characters")
							.setCancelable(false)
							.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							}).show();
				}
			}
		});
	}

	/** Stores the typed name where the game screen reads it. */
	protected void saveName(String file, String key) {
		SharedPreferences.Editor e = getSharedPreferences(file, MODE_PRIVATE).edit();
		// Trimmed, so " Ann " is stored as "Ann" and a name of spaces only is stored as an empty
		// string.
		e.putString(key, nameInput.getText().toString().trim());
		// commit() writes before returning, so the next screen, created after this one pauses,
		// reads the new name.
		e.commit();
	}

	/** In this lite app the camera only offers the store page of the full version. */
	protected void setUpCamera(int id) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				new AlertDialog.Builder(PlayerSetupActivity.this)
						.setMessage("Download full version to unlock all the great features")
						.setCancelable(false)
						.setPositiveButton("Learn More", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// ACTION_VIEW with a web URI lets whichever installed app handles
								// that URI open it.
								Intent myWebLink = new Intent(Intent.ACTION_VIEW);
								myWebLink.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bralador.talktactoe.pro&feature=more_from_developer#?t=W251bGwsMSwyLDEwMiwiY29tLmFwcHdhY2t5LnRhbGt0YWN0b2UucHJvIl0."));
								startActivity(myWebLink);
							}
						})
						.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						}).show();
			}
		});
	}

	/** The back image returns to Player. */
	protected void setUpBack(int id) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(PlayerSetupActivity.this, Player.class));
				// Finishing removes this setup screen from the back stack, so pressing back from
				// Player does not return here.
				finish();
			}
		});
	}
}
