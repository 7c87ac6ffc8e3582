/*
 * Hands R.raw.xsound to SoundService, which restarts it on each start command.
 */
package com.bralador.talktactoe.lite;

/** Plays the xsound sound. */
public class MyService9 extends SoundService {
	public MyService9() {
		super(R.raw.xsound);
	}
}
