/*
 * Hands R.raw.sound2 to SoundService, which restarts it on each start command.
 */
package com.bralador.talktactoe.lite;

/** Plays the sound2 sound. */
public class MyService2 extends SoundService {
	public MyService2() {
		super(R.raw.sound2);
	}
}
