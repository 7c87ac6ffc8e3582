/*
 * Shows the howtoplay layout; tapping its back image opens Play and closes this screen.
 */
package com.bralador.talktactoe.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class HowToPlay extends Activity {
	ImageView htplback;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.howtoplay);
		htplback = (ImageView) findViewById(R.id.htplyback);
		htplback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent set = new Intent(HowToPlay.this, Play.class);
				startActivity(set);
				// Finishing removes this screen from the back stack, so Back from Play does not
				// return here.
				finish();

			}
		});

	}
}
