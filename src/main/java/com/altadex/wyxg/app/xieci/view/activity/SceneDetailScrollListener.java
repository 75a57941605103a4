/*
 * Tracks the last visible row of the scene-detail list and asks for more data when scrolling stops
 * at the end. onScrolled keeps pageIndex current, and onScrollStateChanged compares it with the
 * adapter's item count.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.support.v7.widget.RecyclerView;

class SceneDetailScrollListener extends RecyclerView.OnScrollListener {

    final MusicSceneDetailActivity activity;

    SceneDetailScrollListener(MusicSceneDetailActivity musicSceneDetailActivity) {
        activity = musicSceneDetailActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Example: with 20 items and row 19 last visible, 19 + 1 == 20, so a LoadMoreTask is
        // posted, unless the activity's ready flag is set.
        if (!activity.ready && activity.pageIndex + 1 == activity.adapter.getItemCount()) {
            activity.handler.post(new LoadMoreTask(this));
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // This is updated on every scroll step, so the check above uses the last position seen
        // before the state change.
        activity.pageIndex = activity.layoutManager.findLastVisibleItemPosition();
    }
}
