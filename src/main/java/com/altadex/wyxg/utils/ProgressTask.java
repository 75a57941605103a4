/*
 * Repeating tick that, while the player is playing, sends the current position and the duration to
 * each progress listener.
 */
package com.altadex.wyxg.utils;

class ProgressTask implements Runnable {
	final MusicPlayer player;

	ProgressTask(MusicPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		try {
			if (player.player != null) {
				if (player.player.isPlaying()) {
					for (MusicPlayer.ProgressListener progressListener : player.progressListeners) {
						progressListener.onProgress(player.player.getCurrentPosition(), player.player.getDuration());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			player.initPlayer();
		}
		// Reposting outside the try keeps the 100 ms loop running even after an error or while
		// nothing plays.
		player.handler.postDelayed(player.progressRunnable, 100);
	}
}
