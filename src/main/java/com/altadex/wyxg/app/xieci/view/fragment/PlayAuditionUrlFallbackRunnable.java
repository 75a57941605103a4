/*
 * Starts playback of the URL returned by the retry request, runs on the fragment's handler, and
 * shows the play icon.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.utils.MusicPlayer;

class PlayAuditionUrlFallbackRunnable implements Runnable {

        final AuditionUrlRetryCallback callback;
        final String url;

        PlayAuditionUrlFallbackRunnable(AuditionUrlRetryCallback callback, String url) {
            this.callback = callback;
            this.url =url;
        }

        @Override
        public void run() {
            callback.fragment.paused = false;
            MusicPlayer.getInstance().playUrl(url);
            MusicSession.getInstance().subtitle = url;
            // -1 makes the next progress update see a changed index unless findIndexByTime returns
            // -1, so the matching item is picked afresh.
            callback.fragment.currentIndex = -1;
            if(null != callback.fragment.ivPlayAudition) {
                callback.fragment.ivPlayAudition.setImageResource(R.drawable.iv_audition_play);
            }
        }
    }
