/*
 * Applies a focus result on the UI thread. Status 0 relabels the view as "已关注", calls the
 * fragment's sendMessage, and tags the view as focused. Other statuses show the
 * server-not-responding toast.
 */
package com.altadex.wyxg.app.personal.view;

import android.widget.TextView;
import android.widget.Toast;

import com.altadex.wyxg.R;

class FocusDeleteResultRunnable implements Runnable {

    final FocusDeleteCallback callback;
    final int status;

    FocusDeleteResultRunnable(FocusDeleteCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        if (status == 0) {
            ((TextView) callback.view).setText("已关注");
            callback.fragment.sendMessage();
            // The item_tag_focus tag records the focused state on the view itself.
            callback.view.setTag(R.id.item_tag_focus, true);
        } else {
            Toast.makeText(callback.fragment.hostActivity, R.string.server_not_response, Toast.LENGTH_SHORT).show();
        }
    }
}
