/*
 * Hands R.raw.osound to SoundService, the same resource MyService10 plays.
 */
package com.bralador.talktactoe.lite;

/** Plays the osound sound. */
public class MyServicecomputer extends SoundService {
	public MyServicecomputer() {
		super(R.raw.osound);
	}
}
