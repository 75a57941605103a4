/*
 * Reads the wired-headset state, then calls SoundPlayer.mix. The arguments are the activity's
 * backing PCM as accompaniment, its recorded PCM as voice, little-endian samples, voice volume 1,
 * no voice delay, and the activity itself as the PercentListener.
 */
package com.altadex.wyxg.app.record;

import android.content.Context;
import android.media.AudioManager;

/**
 * Mixes the backing track with the recorded PCM into mixFilePath.
 */
class MixAudioRunnable implements Runnable {
    final RecordActivity activity;

    MixAudioRunnable(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // 未插耳机时使用较低的音量
        float volume = audioManager.isWiredHeadsetOn()
                ? 1
                : 0.1f;
        SoundPlayer.mix(activity.pcmPath, activity.recordPcmPath, activity.mixFilePath, false, volume, 1, 0, activity);
    }
}
