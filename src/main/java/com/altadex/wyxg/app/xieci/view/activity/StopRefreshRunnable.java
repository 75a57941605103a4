package com.altadex.wyxg.app.xieci.view.activity;

/**
 * The null check covers the case where the view is gone before this delayed task runs.
 */
class StopRefreshRunnable implements Runnable{
    // Stops the refresh indicator if the view still exists

    final MusicScenceActivity activity;
    StopRefreshRunnable(MusicScenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.srfMusicScene != null) {
            activity.srfMusicScene.setRefreshing(false);
        }
    }
}
