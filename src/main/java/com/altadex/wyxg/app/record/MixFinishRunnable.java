/*
 * Converts the WAV at outputPath to an MP3 at outputPath plus ".mp3", then uploads that file. The
 * upload reads the converted file, so it must follow the conversion in this one run.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.xgaudioplayer.WaveToMp3Util;

/**
 * Runs off the main thread once the mixer has written its WAV file: the mix is encoded to MP3,
 * which is then uploaded.
 */
class MixFinishRunnable implements Runnable {
    final MixRecordActivity activity;

    MixFinishRunnable(MixRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String mp3Path = activity.outputPath + ".mp3";
        WaveToMp3Util.convert(activity.outputPath, mp3Path);
        activity.uploadMix(mp3Path);
    }
}
