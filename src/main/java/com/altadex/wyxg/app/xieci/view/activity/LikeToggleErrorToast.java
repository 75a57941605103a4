/*
 * Shows the no-network toast when the like toggle request fails, reaching the activity through
 * both callbacks for the toast context.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.Toast;

import com.altadex.wyxg.R;

class LikeToggleErrorToast implements Runnable {
    final LikeToggleCallback callback;

    LikeToggleErrorToast(LikeToggleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(this.callback.likeStatusCallback.activity.activity, R.string.no_network_tips, Toast.LENGTH_SHORT).show();
    }
}
