/*
 * Applies one fixed snapshot of playback position and duration to RecordActivity's views: time
 * labels, seek bar range and value, pause icon and the highlighted lyric. The values are final, so
 * each update needs a new instance.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.utils.TimeUtils;

class PlaybackProgressUpdater implements Runnable {
    final RecordActivity activity;
    final int position;
    final int duration;

    PlaybackProgressUpdater(RecordActivity activity, int position, int duration) {
        this.activity = activity;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void run() {
        // A negative position or duration leaves every view unchanged.
        if (position < 0 || duration < 0) {
            return;
        }
        if (activity.tvNow != null) {
            activity.tvNow.setText(TimeUtils.formatTime(position));
        }
        if (activity.tvAll != null) {
            activity.tvAll.setText(TimeUtils.formatTime(duration));
        }
        if (activity.sbAudition != null) {
            activity.sbAudition.setMax(duration);
            activity.sbAudition.setProgress(position);
        }
        if (activity.ivPlayRecord != null) {
            activity.ivPlayRecord.setImageResource(R.drawable.record_pause);
        }

        // Highlighting runs only when the index differs from the stored one, so two ticks that
        // both map to index 2 touch the lyric views only on the first.
        final int index = activity.findLyricIndex(position, duration);
        if (activity.currentLyricIndex != index) {
            //高亮当前词组
            activity.currentLyricIndex = index;
            // The new index is stored even with no lyric views, keeping the comparison above
            // current.
            if (activity.lyricViews == null || activity.lyricViews.size() <= 0) {
                return;
            }
            if (activity.currentLyricIndex >= 0 && activity.currentLyricIndex < activity.lyricViews.size()) {
                activity.highlightLyric(activity.lyricViews.get(index));
            } else {
                // An index outside the list, such as -1, clears all highlighting.
                activity.resetLyricColors();
            }
        }
    }
}
