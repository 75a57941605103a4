/*
 * Shows a short toast saying the user doesn't exist, using the activity's stored context; meant to
 * run on the UI thread.
 */
package com.altadex.wyxg.app.login;

import android.widget.Toast;

class UserNotExistToastRunnable implements Runnable {
    final UserInfoActivity activity;

    UserNotExistToastRunnable(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity.activity, "该用户不存在", Toast.LENGTH_SHORT).show();
    }
}
