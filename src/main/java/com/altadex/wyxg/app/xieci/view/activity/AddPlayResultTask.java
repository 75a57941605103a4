/*
 * Applies an add request's status on the main thread: 0 refreshes the artist views and then
 * messages the id stored on the callback's view, while any other value shows a server error toast.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.Toast;

import com.altadex.wyxg.R;

class AddPlayResultTask implements Runnable {
    final AddPlayCallback callback;
    final int status;

    AddPlayResultTask(AddPlayCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        if(this.status == 0) {
            this.callback.activity.refreshArtistViews();
            // The tag must be a String, or the cast throws; an absent tag passes null.
            this.callback.activity.sendPrivateMessage((String)this.callback.view.getTag(R.id.play_add_current_id));
        } else {
            Toast.makeText(this.callback.activity, R.string.server_not_response, Toast.LENGTH_SHORT).show();
        }

    }
}
