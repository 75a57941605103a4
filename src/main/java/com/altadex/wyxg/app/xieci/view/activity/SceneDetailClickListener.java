/*
 * Hands each click that gets through butterknife's repeat-click filter to
 * MusicSceneDetailActivity.onClick, which chooses the action by view id. Both references are fixed
 * when the listener is made.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SceneDetailClickListener extends DebouncingOnClickListener {
    // Forwards debounced clicks to the activity
    final MusicSceneDetailActivity activity;
    final MusicSceneDetailActivity$$ViewBinder binder;

    SceneDetailClickListener(MusicSceneDetailActivity$$ViewBinder binder, MusicSceneDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view){
        activity.onClick(view);
    }
}
