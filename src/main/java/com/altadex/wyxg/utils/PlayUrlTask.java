/*
 * Loads a new URL into the player on the player thread and starts preparing it asynchronously;
 * MusicPlayer.onPrepared later starts the sound.
 */
package com.altadex.wyxg.utils;

import java.io.IOException;

class PlayUrlTask implements Runnable {
	final MusicPlayer player;
	final String url;

	PlayUrlTask(MusicPlayer player, String url) {
		this.player = player;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			if (player.player == null) {
				player.initPlayer();
			}
			// reset puts the player back in its idle state, so setDataSource is allowed even when
			// a track was already loaded.
			player.player.reset();
			player.player.setDataSource(url);
			player.player.prepareAsync();// 在这里使用异步
			player.position = 0;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			player.initPlayer();
		} catch (IOException e) {
			e.printStackTrace();
			player.initPlayer();
		}
	}
}
