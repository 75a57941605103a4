/*
 * Shows the no-network toast when the like-status request fails, using the activity's own activity
 * field as the toast context.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.Toast;

import com.altadex.wyxg.R;

class LikeStatusErrorToast implements Runnable {
    final LikeStatusCallback callback;

    LikeStatusErrorToast(LikeStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(this.callback.activity.activity, R.string.no_network_tips, Toast.LENGTH_SHORT).show();
    }
}
