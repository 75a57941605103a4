/*
 * Stops and releases the player on the player thread, then sets it to null so the next PlayUrlTask
 * or StartTask builds a fresh one through initPlayer.
 */
package com.altadex.wyxg.utils;

class StopTask implements Runnable {
	final MusicPlayer player;

	StopTask(MusicPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		if (player.player != null) {
			try {
				player.player.stop();
				player.playing = false;
				player.player.release();
				player.player = null;
				// -1 tells StartTask not to seek.
				player.position = -1;
			} catch (IllegalStateException e) {
				e.printStackTrace();
				player.initPlayer();
			}
		} else {
			player.playing = false;
		}
	}
}
