/*
 * Pushes one playback position report onto the fragment's views on its handler. It updates the
 * time labels, seek bar and pause icon, then maps the position to an audition item index with
 * findIndexByTime. It plays that item when the index changed and is in range, or calls
 * resetAudition when it is not.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.utils.TimeUtils;

class UpdateProgressRunnable implements Runnable {
        final AuditionFragment fragment;
        final int position;
        final int duration;

        UpdateProgressRunnable(AuditionFragment fragment, int position, int duration) {
            this.fragment = fragment;
            this.position = position;
            this.duration = duration;
        }

        @Override
        public void run() {
            // A negative position or duration skips the whole update, leaving views and
            // currentIndex unchanged.
            if(position >= 0 && duration >= 0) {
                if(null != fragment.tvPlayCurrentTime) {
                    fragment.tvPlayCurrentTime.setText(TimeUtils.formatTime(position));
                }
                if(null != fragment.tvPlayTotalTime) {
                    fragment.tvPlayTotalTime.setText(TimeUtils.formatTime(duration));
                }
                if(null != fragment.sbAudition) {
                    // Max is set before progress because SeekBar clamps progress to its max. With
                    // an old max of 100, setting position 150000 first would clamp it to 100
                    // before the max became 200000.
                    fragment.sbAudition.setMax(duration);
                    fragment.sbAudition.setProgress(position);
                }
                if(null != fragment.ivPlayAudition) {
                    fragment.ivPlayAudition.setImageResource(R.drawable.iv_audition_pause);
                }
                int index = fragment.findIndexByTime(position, duration);

                // Switch to the audition item matching the new index, or reset when out of range
                if(fragment.currentIndex != index) {
                    fragment.currentIndex = index;
                    // With a null or empty list, currentIndex is still updated but nothing is
                    // played or reset. Example: a list of 3 with index 3 or -1 calls
                    // resetAudition.
                    if(null != fragment.auditionList && fragment.auditionList.size() > 0) {
                        if(fragment.currentIndex >= 0 && fragment.currentIndex < fragment.auditionList.size()) {
                            fragment.playAuditionItem(fragment.auditionList.get(index));
                        }else {
                            fragment.resetAudition();
                        }
                    }
                }
            }
        }
    }
