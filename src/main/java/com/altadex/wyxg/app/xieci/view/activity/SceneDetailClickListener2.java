/*
 * Forwards clicks in the same way as SceneDetailClickListener. The base class drops rapid repeats,
 * then doClick passes the view straight to MusicSceneDetailActivity.onClick for dispatch by id.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SceneDetailClickListener2 extends DebouncingOnClickListener{
    // Forwards debounced clicks to the activity
    final MusicSceneDetailActivity activity;
    final MusicSceneDetailActivity$$ViewBinder binder;

    SceneDetailClickListener2(MusicSceneDetailActivity$$ViewBinder binder, MusicSceneDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view){
        activity.onClick(view);
    }
}
