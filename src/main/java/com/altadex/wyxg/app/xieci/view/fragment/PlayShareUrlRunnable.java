/*
 * Plays the URL returned by the share request on the fragment's handler and resets item tracking
 * so progress updates reselect.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.utils.MusicPlayer;

class PlayShareUrlRunnable implements Runnable {

        final ShareUrlCallback callback;
        final String url;

        PlayShareUrlRunnable(ShareUrlCallback shareUrlCallback, String url) {
            this.callback = shareUrlCallback;
            this.url =url;
        }

        @Override
        public void run() {
            callback.fragment.paused = false;
            MusicPlayer.getInstance().playUrl(url);
            MusicSession.getInstance().subtitle = url;
            callback.fragment.currentIndex = -1;
            // The image field may be null; the check then skips only the icon update.
            if(null != callback.fragment.ivPlayAudition) {
                callback.fragment.ivPlayAudition.setImageResource(R.drawable.iv_audition_play);
            }
        }
    }
