/*
 * Runs on the player thread to pause playback, tell the pause listeners, and save the offset that
 * StartTask resumes from.
 */
package com.altadex.wyxg.utils;

class PauseTask implements Runnable {
	final MusicPlayer player;

	PauseTask(MusicPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		if (player.player != null) {
			try {
				player.player.pause();
				player.playing = false;
				for (MusicPlayer.PauseListener pauseListener : player.pauseListeners) {
					pauseListener.onPause2();
				}
				player.position = player.player.getCurrentPosition();
			} catch (IllegalStateException e) {
				e.printStackTrace();
				// If pause is not allowed in the player's current state, a fresh player replaces
				// it and no pause listener is told.
				player.initPlayer();
			}
		} else {
			player.playing = false;
		}
	}
}
