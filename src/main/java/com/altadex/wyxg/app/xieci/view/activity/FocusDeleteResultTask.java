/*
 * Applies a focus-delete status on the main thread: 0 refreshes the artist views, and any other
 * value shows the server-not-responding toast.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.Toast;

import com.altadex.wyxg.R;

class FocusDeleteResultTask implements Runnable {
    final FocusDeleteCallback callback;
    final int status;

    FocusDeleteResultTask(FocusDeleteCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        if(this.status == 0) {
            this.callback.activity.refreshArtistViews();
        } else {
            Toast.makeText(this.callback.activity, R.string.server_not_response, Toast.LENGTH_SHORT).show();
        }

    }
}
