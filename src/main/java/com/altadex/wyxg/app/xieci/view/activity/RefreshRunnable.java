/*
 * Each run calls loadLikes(true) on the activity, so posting this runnable triggers that load
 * later.
 */
package com.altadex.wyxg.app.xieci.view.activity;

class RefreshRunnable implements Runnable {
    final HomePagePlayActivity activity;

    RefreshRunnable(final HomePagePlayActivity homePagePlayActivity) {
        this.activity = homePagePlayActivity;
    }

    @Override
    public void run() {
        activity.loadLikes(true);
    }
}
