/*
 * Hands R.raw.sound7 to SoundService, which restarts it on each start command.
 */
package com.bralador.talktactoe.lite;

/** Plays the sound7 sound. */
public class MyService7 extends SoundService {
	public MyService7() {
		super(R.raw.sound7);
	}
}
