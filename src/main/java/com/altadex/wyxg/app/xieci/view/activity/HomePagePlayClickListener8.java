/*
 * Lets HomePagePlayActivity.onClick receive a view's clicks, after ButterKnife's debouncing has
 * discarded any that arrive before clicking is re-enabled.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomePagePlayClickListener8 extends DebouncingOnClickListener {
    final HomePagePlayActivity$$ViewBinder binder;
    final HomePagePlayActivity activity;

    HomePagePlayClickListener8(HomePagePlayActivity$$ViewBinder binder, HomePagePlayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The tapped view is passed through unchanged so the activity's shared click handler can tell
     * the sources apart.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
