/*
 * Applies one playback progress update, given as position and duration, to HomePagePlayActivity's
 * views on the main thread. Once comments are loaded it schedules the queued danmaku, then updates
 * the time labels and seek bar and finds the lyric line for the position. The lyric text changes
 * only when the line index changes. It shares two fields with the activity: barrageReady, which
 * makes the danmaku scheduling happen once, and playPosition, the last lyric index shown.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.altadex.wyxg.app.xieci.common.utils.TimeUtils;
import com.altadex.wyxg.app.zy.LyricIndexFinder;
import com.altadex.wyxg.utils.DensityUtils;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

class PlayProgressRunnable implements Runnable {
    final HomePagePlayActivity activity;
    final int position;
    final int duration;

    PlayProgressRunnable(HomePagePlayActivity activity, int position, int duration) {
        this.activity = activity;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void run() {
        // A negative position or duration skips the whole update.
        if(this.position >= 0 && duration >= 0) {
            int offset;
            if(this.activity.commentsLoaded && this.activity.barrageReady) {
                // 将弹幕均匀分布到歌曲时长内
                for (offset = 0; offset < this.activity.danmakuQueue.size(); ++offset) {
                    // Integer division spaces items evenly from the view's current time, e.g. a
                    // 200000 duration with 4 items gives offsets 0, 50000, 100000 and 150000; an
                    // empty queue skips the loop, so there is no division by zero.
                    this.activity.danmakuQueue.get(offset).time = this.activity.mDanmakuView.getCurrentTime() + this.duration / this.activity.danmakuQueue.size() * offset;
                    this.activity.mDanmakuView.addDanmaku(this.activity.danmakuQueue.get(offset));
                }

                this.activity.barrageReady = false;
            }

            if(null != this.activity.currentTime) {
                this.activity.currentTime.setText(TimeUtils.formatTime(this.position));
            }
            if(null != this.activity.totalTime) {
                this.activity.totalTime.setText(TimeUtils.formatTime(this.duration));
            }

            if(this.activity.seekBar != null) {
                this.activity.seekBar.setMax(this.duration);
                this.activity.seekBar.setProgress(this.position);
                offset = DensityUtils.dipToPx(3);
                // position / duration is integer division, so it is 0 until the end of the song
                // and the offset stays at the 3dp value. A duration of 0 counts as a
                // ratio of 0.
                this.activity.seekBar.setThumbOffset(offset * (1 - (this.duration > 0 ? this.position / this.duration : 0) * 2));
            }

            int index;
            // Timed lyrics are used only for a non-zero template with lyric times; otherwise the
            // activity computes the index from position and duration.
            if(this.activity.templateId != 0 && !TextUtils.isEmpty(this.activity.lyricTimes)) {
                index = LyricIndexFinder.findLyricIndex(this.activity.lyricTimes, this.position);
            } else {
                index = this.activity.computeLyricIndex(this.position, this.duration);
            }

            if(this.activity.playPosition != index) {
                this.activity.playPosition = index;
                // The index is bounds-checked against lyricViews, so an out-of-range index updates
                // playPosition but leaves the shown text as it was.
                if(this.activity.lyricViews != null && this.activity.lyricViews.size() > 0 && this.activity.playPosition >= 0 && this.activity.playPosition < this.activity.lyricViews.size() && this.activity.playScrollView != null) {
                    this.activity.currentLyric.setText(((TextView)this.activity.lyricViews.get(index)).getText());
                }
            }

        }
    }
}
