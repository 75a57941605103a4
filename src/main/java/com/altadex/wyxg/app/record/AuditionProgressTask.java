/*
 * Runnable that carries one playback position and the total duration, both in milliseconds. When
 * run, it updates RecordAuditionActivity's time labels, seek bar and pause icon, and moves the
 * lyric highlight when the position maps to a new line. A negative value in either field skips the
 * whole update.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.utils.TimeUtils;

class AuditionProgressTask implements Runnable {
    final RecordAuditionActivity activity;
    final int positionMs;
    final int durationMs;

    AuditionProgressTask(RecordAuditionActivity activity, int positionMs, int durationMs) {
        this.activity = activity;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        if (positionMs >= 0 && durationMs >= 0) {
            if (activity.tvNow != null) {
                activity.tvNow.setText(TimeUtils.formatTime(positionMs));
            }
            if (activity.tvAll != null) {
                activity.tvAll.setText(TimeUtils.formatTime(durationMs));
            }
            if (activity.sbAudition != null) {
                activity.sbAudition.setMax(durationMs);
                activity.sbAudition.setProgress(positionMs);
            }
            if (activity.ivPlayRecord != null) {
                activity.ivPlayRecord.setImageResource(R.drawable.iv_audition_pause);
            }
            // The highlight is touched only when the computed line changes, so repeated ticks
            // within one line redraw nothing. An index outside lyricViews, such as -1, clears
            // every line color instead.
            int lineIndex = activity.computeLineIndex(positionMs, durationMs);
            if (activity.currentLine != lineIndex) {
                activity.currentLine = lineIndex;
                // currentLine is stored even when there are no lyric views, so that line is not
                // tried again on later ticks.
                if (activity.lyricViews != null && activity.lyricViews.size() > 0) {
                    if (activity.currentLine < 0 || activity.currentLine >= activity.lyricViews.size()) {
                        activity.resetLineColors();
                    } else {
                        activity.highlightLine(activity.lyricViews.get(lineIndex));
                    }
                }
            }
        }
    }
}
