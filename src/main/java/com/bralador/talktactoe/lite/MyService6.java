/*
 * Hands R.raw.kid to SoundService, which restarts it on each start command.
 */
package com.bralador.talktactoe.lite;

/** Plays the kid sound. */
public class MyService6 extends SoundService {
	public MyService6() {
		super(R.raw.kid);
	}
}
