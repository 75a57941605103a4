/*
 * Drives the RecordActivity countdown. While pendingCount is above zero, each run shows the 3, 2
 * or 1 image, decrements the count and reposts startRecordingTask a second later. At zero it plays
 * recordedPath, resets the lyric index and starts AudioPlayer2 playback of recordPcmPath.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.MusicPlayer;

class RecordCountdownRunnable implements Runnable {
    final RecordActivity activity;

    RecordCountdownRunnable(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Example: pendingCount 2 shows 2, then 1, and starts on the third run, two seconds later;
        // nothing is reposted at zero, which ends the countdown.
        if (activity.pendingCount <= 0) {
            activity.ivStart.setImageResource(R.drawable.record_end);
            MusicPlayer.getInstance().playUrl(activity.recordedPath);
            activity.currentLyricIndex = -1;
            activity.isRecording = true;
            AudioPlayer2.getInstance().startPlayback(activity.recordPcmPath, activity);
        } else {
            switch (activity.pendingCount) {
                case 1:
                    activity.ivStart.setImageResource(R.drawable.counttime_1);
                    break;
                case 2:
                    activity.ivStart.setImageResource(R.drawable.counttime_2);
                    break;
                case 3:
                    activity.ivStart.setImageResource(R.drawable.counttime_3);
                    break;
                default:
                    break;
            }
            activity.pendingCount--;
            activity.handler.postDelayed(activity.startRecordingTask, 1000);
        }
    }
}
