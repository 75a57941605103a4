/*
 * Carries one playback position and duration onto the play screen's views: time labels, seek bar,
 * play button and the highlighted lyric line.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;

import com.altadex.wyxg.app.xieci.common.utils.TimeUtils;

class ProgressUpdateTask implements Runnable {
    final PlayFragment fragment;
    final int duration;
    final int position;

    /**
     * Arguments come as position then duration; fields are assigned in the other order.
     */
    ProgressUpdateTask(PlayFragment fragment, int position, int duration) {
        this.fragment = fragment;
        this.duration = duration;
        this.position = position;
    }

    @Override
    public void run() {
        // Either value below zero leaves every view unchanged.
        if (position < 0 || duration < 0) {
            return;
        }

        // 显示进度条
        if (fragment.currentTime != null) {
            fragment.currentTime.setText(TimeUtils.formatTime(position));
        }
        if (fragment.totalTime != null) {
            fragment.totalTime.setText(TimeUtils.formatTime(duration));
        }
        if (fragment.seekBar != null) {
            // The seek bar runs on the same units as the position, with duration as its maximum.
            fragment.seekBar.setMax(duration);
            fragment.seekBar.setProgress(position);
        }

        // 隐藏播放按钮
        if (fragment.btnMusicPlay != null && fragment.btnMusicPlay.getVisibility() == View.VISIBLE) {
            fragment.btnMusicPlay.setVisibility(View.GONE);
        }

        // 找到歌词
        int index = fragment.lyricIndexAt(position, duration);
        // Views are only touched when the line changes: going from 2 to 3 with five views
        // highlights view 3, going to -1 resets all colors.
        if (fragment.lyricIndex != index) {
            fragment.lyricIndex = index;
            // With no lyric views the new index is still stored but nothing is redrawn.
            if (fragment.lyricViews != null && fragment.lyricViews.size() > 0) {
                if (fragment.lyricIndex >= 0 && fragment.lyricIndex < fragment.lyricViews.size()) {
                    fragment.highlightLyric(fragment.lyricViews.get(index));
                } else {
                    fragment.resetLyricColors();
                }
            }
        }
    }
}
