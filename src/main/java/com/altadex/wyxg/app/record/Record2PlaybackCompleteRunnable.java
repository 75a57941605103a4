/*
 * Handles playback ending in RecordActivity2: during a take it stops recording and opens the mix
 * step, otherwise it resets the play icon, seek bar and lyric scroll.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.R;

class Record2PlaybackCompleteRunnable implements Runnable {
    final RecordActivity2 activity;

    Record2PlaybackCompleteRunnable(RecordActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.recording) {
            // Cleared first so a later completion only resets the views.
            activity.recording = false;
            activity.stopRecording();
            activity.openMixRecord();
        } else {
            if (activity.ivPlayRecord != null) {
                activity.ivPlayRecord.setImageResource(R.drawable.record_play);
                activity.sbAudition.setProgress(0);
            }
            activity.lyricScrollView.reset();
        }
    }
}
