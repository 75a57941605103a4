/*
 * Runnable that shows one playback position against a total duration, both in milliseconds, on
 * RecordActivity2. It sets both time labels, the seek bar's range and progress, and the pause
 * icon, then passes the pair on to the lyric scroll view.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.utils.TimeUtils;

class ProgressUpdateTask implements Runnable {
    final RecordActivity2 activity;
    final int startMs;
    final int endMs;

    ProgressUpdateTask(RecordActivity2 activity, int startMs, int endMs) {
        this.activity = activity;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public void run() {
        // A negative value on either side skips everything, the lyric update included.
        if (startMs >= 0 && endMs >= 0) {
            if (activity.tvNow != null) {
                activity.tvNow.setText(TimeUtils.formatTime(startMs));
            }
            if (activity.tvAll != null) {
                activity.tvAll.setText(TimeUtils.formatTime(endMs));
            }
            if (activity.sbAudition != null) {
                activity.sbAudition.setMax(endMs);
                activity.sbAudition.setProgress(startMs);
            }
            if (activity.ivPlayRecord != null) {
                activity.ivPlayRecord.setImageResource(R.drawable.record_pause);
            }
            // Unlike the other views, lyricScrollView has no null check, so it must be bound
            // before this task runs.
            activity.lyricScrollView.updateProgress(startMs, endMs);
        }
    }
}
