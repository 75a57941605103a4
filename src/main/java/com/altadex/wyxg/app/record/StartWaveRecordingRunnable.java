/*
 * Starts WaveToMp3Util recording into the activity's pcmPath; Record2CountdownRunnable runs this
 * on a new Thread, not on the UI handler.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.xgaudioplayer.WaveToMp3Util;

class StartWaveRecordingRunnable implements Runnable {
    final Record2CountdownRunnable task;

    StartWaveRecordingRunnable(Record2CountdownRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        WaveToMp3Util.startRecording(task.activity.pcmPath);
    }
}
