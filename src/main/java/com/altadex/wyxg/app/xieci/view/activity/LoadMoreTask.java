/*
 * Runnable that the scene-detail scroll listener posts to the activity handler when the last list
 * item becomes visible.
 */
package com.altadex.wyxg.app.xieci.view.activity;

class LoadMoreTask implements Runnable {

    final SceneDetailScrollListener scrollListener;

    LoadMoreTask(SceneDetailScrollListener sceneDetailScrollListener) {
        scrollListener = sceneDetailScrollListener;
    }

    @Override
    public void run() {
    }
}
