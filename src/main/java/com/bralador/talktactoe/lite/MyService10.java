/*
 * Hands R.raw.osound to SoundService, the same resource MyServicecomputer plays.
 */
package com.bralador.talktactoe.lite;

/** Plays the osound sound. */
public class MyService10 extends SoundService {
	public MyService10() {
		super(R.raw.osound);
	}
}
