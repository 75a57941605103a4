/*
 * When the seek bar thumb animation ends, it swaps in the recording thumb, starts playing the file
 * at mixFilePath and resets the lyric index.
 */
package com.altadex.wyxg.app.record;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.MusicPlayer;

class ProgressThumbAnimatorListener extends AnimatorListenerAdapter {
    final RecordActivity activity;

    ProgressThumbAnimatorListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.sbAudition.setThumbResId(R.drawable.progress_record);
        MusicPlayer.getInstance().playUrl(activity.mixFilePath);
        // -1 makes the next progress update register a change as soon as it finds a real lyric
        // index.
        activity.currentLyricIndex = -1;
    }
}
