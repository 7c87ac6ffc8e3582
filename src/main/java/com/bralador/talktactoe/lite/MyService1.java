/*
 * Hands R.raw.sound1 to SoundService, which restarts it on each start command.
 */
package com.bralador.talktactoe.lite;

/** Plays the sound1 sound. */
public class MyService1 extends SoundService {
	public MyService1() {
		super(R.raw.sound1);
	}
}
