/*
 * Sets the like button image from the activity's isLiked flag. It must run after
 * LikeStatusCallback has set that flag; LikeStatusCallback posts it to the main thread.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.altadex.wyxg.R;

class LikeIconRunnable implements Runnable {
    final LikeStatusCallback callback;

    LikeIconRunnable(LikeStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if(this.callback.activity.isLiked) {
            this.callback.activity.dislike.setImageResource(R.drawable.play_like);
        } else {
            this.callback.activity.dislike.setImageResource(R.drawable.play_dislike);
        }
    }
}
