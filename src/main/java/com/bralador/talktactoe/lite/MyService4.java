/*
 * Hands R.raw.ladywithglasses to SoundService, which restarts it on each start command.
 */
package com.bralador.talktactoe.lite;

/** Plays the ladywithglasses sound. */
public class MyService4 extends SoundService {
	public MyService4() {
		super(R.raw.ladywithglasses);
	}
}
