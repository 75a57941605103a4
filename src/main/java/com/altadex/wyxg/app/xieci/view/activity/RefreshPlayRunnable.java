/*
 * Calls the activity's refreshArtistViews when run, letting the refresh be queued as a task.
 */
package com.altadex.wyxg.app.xieci.view.activity;

class RefreshPlayRunnable implements Runnable {
    final HomePagePlayActivity activity;

    RefreshPlayRunnable(HomePagePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshArtistViews();
    }
}
