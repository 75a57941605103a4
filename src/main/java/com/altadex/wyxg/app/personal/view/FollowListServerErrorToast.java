/*
 * Runnable run on the UI thread when the follow list reply has an unusable status. It shows the
 * short server-not-responding toast on the host activity.
 */
package com.altadex.wyxg.app.personal.view;

import android.widget.Toast;

import com.altadex.wyxg.R;

class FollowListServerErrorToast implements Runnable {

    final FollowListCallback callback;

    FollowListServerErrorToast(FollowListCallback followListCallback) {
        callback = followListCallback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.fragment.hostActivity, R.string.server_not_response,Toast.LENGTH_SHORT).show();
    }
}
