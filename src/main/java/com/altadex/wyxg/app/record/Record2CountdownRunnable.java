/*
 * Drives the RecordActivity2 countdown. While delaySeconds is above zero, each run shows the 3, 2
 * or 1 image, decrements the count and reposts startRecordTask a second later. At zero it starts
 * the vocal track and wave recording.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.MusicPlayer;

class Record2CountdownRunnable implements Runnable {
    final RecordActivity2 activity;

    Record2CountdownRunnable(RecordActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Example: delaySeconds 3 shows 3, 2 and 1 on three runs one second apart, and recording
        // starts on the fourth run, about three seconds in; values above 3 count down with no
        // image.
        if (activity.delaySeconds <= 0) {
            activity.ivStart.setImageResource(R.drawable.record_end);
            MusicPlayer.getInstance().playUrl(activity.vocalPath);
            activity.lyricScrollView.reset();
            activity.recording = true;
            // Recording runs on its own thread, not on the UI handler.
            new Thread(new StartWaveRecordingRunnable(this)).start();
            // The start button becomes clickable again only one second after recording begins.
            activity.uiHandler.postDelayed(new Record2EnableStartRunnable(this), 1000);
        } else {
            switch (activity.delaySeconds) {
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
            activity.delaySeconds--;
            activity.uiHandler.postDelayed(activity.startRecordTask, 1000);
        }
    }
}
