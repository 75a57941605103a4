/*
 * Shows the server-not-responding message as a short toast, for posting onto the UI thread.
 */
package com.altadex.wyxg.app.login;

import android.widget.Toast;

import com.altadex.wyxg.R;

class ServerErrorToastRunnable implements Runnable {
    final UserInfoActivity activity;

    ServerErrorToastRunnable(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Uses the context held in the activity's own activity field for both the toast and the
        // string lookup.
        Toast.makeText(activity.activity, activity.activity.getString(R.string.server_not_response), Toast.LENGTH_SHORT)
                .show();
    }
}
