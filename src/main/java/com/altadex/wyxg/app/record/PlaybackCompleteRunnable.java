/*
 * Reacts to playback ending in RecordActivity: during a take it ends recording and starts mixing
 * behind a loading dialog, otherwise it resets the play icon, seek bar and lyric colours.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.R;

class PlaybackCompleteRunnable implements Runnable {
    final RecordActivity activity;

    PlaybackCompleteRunnable(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isRecording) {
            // Cleared first so a later completion takes the reset branch.
            activity.isRecording = false;
            activity.showLoadingDialog();
            activity.stopRecording();
            activity.startMixing();
        } else {
            if (activity.ivPlayRecord != null) {
                activity.ivPlayRecord.setImageResource(R.drawable.record_play);
                activity.sbAudition.setProgress(0);
            }
            activity.resetLyricColors();
        }
    }
}
