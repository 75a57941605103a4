package com.altadex.wyxg.app.xieci.view.fragment;

/**
 * Stops the refresh indicator if the view still exists (the fragment's copy of the activity's
 * StopRefreshRunnable).
 */
class MusicSceneRefreshStopRunnable implements Runnable {
    final MusicSceneFragment fragment;

    MusicSceneRefreshStopRunnable(MusicSceneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.srfMusicScene != null) {
            fragment.srfMusicScene.setRefreshing(false);
        }
    }
}
