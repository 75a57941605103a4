/*
 * Carries one position and one duration, in milliseconds, to MixRecordActivity's views on the main
 * thread. It skips negative values and a screen whose views are already gone.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.utils.TimeUtils;

/**
 * Pushes one position of the mix preview to the time labels, seek bar, play icon and lyrics.
 */
class PlaybackProgressRunnable implements Runnable {
    final MixRecordActivity activity;
    final int positionMs;
    final int durationMs;

    PlaybackProgressRunnable(MixRecordActivity activity, int positionMs, int durationMs) {
        this.activity = activity;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        // Only tvNow is checked, so the other view fields are taken to be bound whenever it is.
        if (positionMs < 0 || durationMs < 0 || activity.tvNow == null) return;
        activity.tvNow.setText(TimeUtils.formatTime(positionMs));
        activity.tvAll.setText(TimeUtils.formatTime(durationMs));
        // The max is set before the progress because SeekBar clamps progress to the current max.
        // Without this order, 90000 ms against an old max of 60000 would show as 60000.
        activity.sbAudition.setMax(durationMs);
        activity.sbAudition.setProgress(positionMs);
        // Every update shows the pause icon, since an update means playback is running.
        activity.ivPlayRecord.setImageResource(R.drawable.record_pause);
        activity.lyricScrollView.updateProgress(positionMs, durationMs);
    }
}
