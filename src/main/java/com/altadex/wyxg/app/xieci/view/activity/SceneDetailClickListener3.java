/*
 * Another forwarding listener for MusicSceneDetailActivity. Only clicks that pass the base class's
 * debounce reach doClick, which delegates unchanged to the activity's onClick, where the view id
 * is examined.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SceneDetailClickListener3 extends DebouncingOnClickListener{
    // Forwards debounced clicks to the activity
    final MusicSceneDetailActivity activity;
    final MusicSceneDetailActivity$$ViewBinder binder;

    SceneDetailClickListener3(MusicSceneDetailActivity$$ViewBinder binder, MusicSceneDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view){
        activity.onClick(view);
    }
}
