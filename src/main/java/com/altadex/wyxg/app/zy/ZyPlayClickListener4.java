/*
 * Relays each click that survives Butter Knife's debouncing to ZyPlayActivity.onClick, which
 * receives the clicked view unchanged.
 */
package com.altadex.wyxg.app.zy;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ZyPlayClickListener4 extends DebouncingOnClickListener {
    final ZyPlayActivity$$ViewBinder binder;
    final ZyPlayActivity activity;

    ZyPlayClickListener4(ZyPlayActivity$$ViewBinder binder, ZyPlayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
