/*
 * Passes each click that gets through the butterknife debounce on to MusicScenceActivity.onClick,
 * where the view id decides the action. The binder and activity are fixed at construction.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MusicSceneClickListener extends DebouncingOnClickListener {
    // Forwards debounced clicks to the activity

    final MusicScenceActivity$$ViewBinder binder;
    final MusicScenceActivity activity;

    MusicSceneClickListener(MusicScenceActivity$$ViewBinder binder, MusicScenceActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
