/*
 * Opens the share screen only when submitSong returns true. It starts NewShareActivity with the
 * shared title under "save" and the share info under "share_info". A failed submission does
 * nothing here.
 */
package com.altadex.wyxg.app.ui;

import android.content.Intent;

import com.altadex.wyxg.app.xieci.view.activity.NewShareActivity;

/**
 * 提交后跳转到分享页的操作
 */
class ShareNextRunnable implements Runnable {

    private final ShareActivity activity;

    ShareNextRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.submitSong()) {

            Intent intent = new Intent(activity, NewShareActivity.class);
            intent.putExtra("save", activity.sharedTitle);
            intent.putExtra("share_info", activity.shareInfo);
            activity.startActivity(intent);
        }
    }
}
