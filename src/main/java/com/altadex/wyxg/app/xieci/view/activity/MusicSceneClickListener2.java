/*
 * Does the same forwarding as MusicSceneClickListener. After the base class filters rapid repeat
 * clicks, doClick hands the view to MusicScenceActivity.onClick, which must handle every id this
 * listener is set on.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MusicSceneClickListener2 extends DebouncingOnClickListener {
    // Forwards debounced clicks to the activity

    final MusicScenceActivity$$ViewBinder binder;
    final MusicScenceActivity activity;

    MusicSceneClickListener2(MusicScenceActivity$$ViewBinder binder, MusicScenceActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
