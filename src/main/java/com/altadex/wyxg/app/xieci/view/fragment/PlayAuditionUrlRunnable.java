/*
 * Starts playback of the URL from the first audition request on the fragment's handler and sets
 * stateFlag to "0" beforehand.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.utils.MusicPlayer;

class PlayAuditionUrlRunnable implements Runnable {

        final AuditionUrlCallback callback;
        final String url;

        PlayAuditionUrlRunnable(AuditionUrlCallback callback, String url) {
            this.callback = callback;
            this.url =url;
        }

        @Override
        public void run() {
            callback.fragment.stateFlag = "0";
            callback.fragment.paused = false;
            MusicPlayer.getInstance().playUrl(url);
            MusicSession.getInstance().subtitle = url;
            // Reset to -1 so the next UpdateProgressRunnable sees an index change and selects the
            // item matching the new position.
            callback.fragment.currentIndex = -1;
            if(null != callback.fragment.ivPlayAudition) {
                callback.fragment.ivPlayAudition.setImageResource(R.drawable.iv_audition_play);
            }
        }
    }
