/*
 * Applies one playback progress report, in milliseconds, to ZyPlayActivity's views: the time
 * labels, the seek bar, the pause icon and the highlighted lyric line. It touches views, so it
 * must run on the UI thread. playbackState holds the last lyric index, so highlighting changes
 * only when the line changes.
 */
package com.altadex.wyxg.app.zy;

import android.widget.TextView;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.utils.TimeUtils;

class ZyPlayProgressRunnable implements Runnable {
    final int positionMs;
    final int durationMs;
    final ZyPlayActivity activity;

    ZyPlayProgressRunnable(ZyPlayActivity activity, int progressCurrent, int progressTotal) {
        this.activity = activity;
        this.positionMs = progressCurrent;
        this.durationMs = progressTotal;
    }

    @Override
    public void run() {
        // A negative position or duration skips the whole update.
        if(positionMs >= 0 && durationMs >= 0) {
            if (activity.tvPlayCurrentTime != null) {
                activity.tvPlayCurrentTime.setText(TimeUtils.formatTime(positionMs));
            }
            if (activity.tvPlayTotalTime != null) {
                activity.tvPlayTotalTime.setText(TimeUtils.formatTime(durationMs));
            }
            if (activity.sbAudition != null) {
                activity.sbAudition.setMax(durationMs);
                activity.sbAudition.setProgress(positionMs);
            }
            if (activity.ivPlayAudition != null) {
                activity.ivPlayAudition.setImageResource(R.drawable.iv_audition_pause);
            }

            int index = LyricIndexFinder.findLyricIndex(activity.playParam.lyricTimes, positionMs);
            if (activity.playbackState != index) {
                activity.playbackState = index;
                if (activity.lineViews != null && activity.lineViews.size() > 0) {
                    if (activity.playbackState >= 0 && activity.playbackState < activity.lineViews.size()) {
                        TextView lineView = (TextView) activity.lineViews.get(index);
                        activity.highlightLine(lineView);
                    }else{
                        activity.resetLineColors();
                    }
                }
            }
        }
    }
}
