/*
 * Keeps one MediaPlayer per running service, made on the first start command and released in
 * onDestroy.
 */
package com.bralador.talktactoe.lite;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Plays one raw sound each time the service is started, and releases its player when the service
 * is stopped. MyService1 to MyService10 and MyServicecomputer each name their sound.
 */
public abstract class SoundService extends Service {
	private final int sound;
	private MediaPlayer player;

	protected SoundService(int sound) {
		this.sound = sound;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (player == null) {
			player = MediaPlayer.create(this, sound);
		}
		// Rewinding first makes a repeated start replay from the beginning, even if the sound is
		// still playing.
		player.seekTo(0);
		player.start();
		// START_NOT_STICKY means the system does not recreate the service after killing it.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		if (player != null) {
			player.release();
		}
		super.onDestroy();
	}
}
