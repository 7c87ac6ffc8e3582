/*
 * Hands R.raw.sound5 to SoundService, which restarts it on each start command.
 */
package com.bralador.talktactoe.lite;

/** Plays the sound5 sound. */
public class MyService5 extends SoundService {
	public MyService5() {
		super(R.raw.sound5);
	}
}
