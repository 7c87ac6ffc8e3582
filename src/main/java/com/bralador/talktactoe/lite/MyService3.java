/*
 * Hands R.raw.sound3 to SoundService, which restarts it on each start command.
 */
package com.bralador.talktactoe.lite;

/** Plays the sound3 sound. */
public class MyService3 extends SoundService {
	public MyService3() {
		super(R.raw.sound3);
	}
}
