/*
 * Opens GiftActivity with the activity's defaultUserId and the current song's id as extras,
 * started through startActivityForResult with request code 1.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.content.Intent;

class GiftRunnable implements Runnable {
    final HomePagePlayActivity activity;

    GiftRunnable(final HomePagePlayActivity homePagePlayActivity) {
        this.activity = homePagePlayActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.activity, GiftActivity.class);
        intent.putExtra("user_id", activity.defaultUserId);
        intent.putExtra("song_id", activity.songInfo.getId());
        activity.startActivityForResult(intent, 1);
    }
}
