/*
 * Resumes the shared MusicPlayer instance when it is stopped part-way through.
 */
package com.altadex.wyxg.ulysses;

import android.content.Context;

import com.altadex.wyxg.utils.MusicPlayer;

/**
 * Brings back the music that was left off: a started song the player holds but does not play is
 * started again from where it stopped.
 */
public class MusicScheduler {

    public static void startRetry(Context context) {
        MusicPlayer player = MusicPlayer.getInstance();
        // At position 0 nothing is resumed, even when the player is stopped.
        if (!player.isPlaying() && player.getPosition() > 0) {
            player.start();
        }
    }
}
