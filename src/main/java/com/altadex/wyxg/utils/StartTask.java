/*
 * Resumes playback on the player thread and seeks back to the saved position when it is above 0.
 */
package com.altadex.wyxg.utils;

class StartTask implements Runnable {
	final MusicPlayer player;

	StartTask(MusicPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		if (player.player == null) {
			player.initPlayer();
		}
		try {
			player.player.start();
			player.playing = true;
			// Start runs before the seek, and a position of 0 or -1 skips the seek.
			if (player.position > 0) {
				player.player.seekTo(player.position);
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
			player.initPlayer();
		}
	}
}
