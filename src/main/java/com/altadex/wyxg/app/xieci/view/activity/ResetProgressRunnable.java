/*
 * Returns the seek bar to 0 and shows the demo play button again; both views must already exist,
 * as neither is null-checked.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

class ResetProgressRunnable implements Runnable {
    final HomePagePlayActivity activity;

    ResetProgressRunnable(HomePagePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.seekBar.setProgress(0);
        this.activity.demoPlayBtn.setVisibility(View.VISIBLE);
    }
}
