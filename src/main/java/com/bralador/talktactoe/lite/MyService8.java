/*
 * Hands R.raw.sound8 to SoundService, which restarts it on each start command.
 */
package com.bralador.talktactoe.lite;

/** Plays the sound8 sound. */
public class MyService8 extends SoundService {
	public MyService8() {
		super(R.raw.sound8);
	}
}
