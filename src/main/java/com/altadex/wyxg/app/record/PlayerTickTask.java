/*
 * One tick of AudioPlayer2's loop. While recording, it refreshes elapsedMs from startTime and
 * calls startTicking, which reports the level and posts this task again.
 */
package com.altadex.wyxg.app.record;

class PlayerTickTask implements Runnable {
    final AudioPlayer2 player;

    PlayerTickTask(AudioPlayer2 player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (player.recording) {
            player.elapsedMs = System.currentTimeMillis() - player.startTime;
            player.startTicking();
        }
    }
}
