/*
 * Forwards each click that the Butter Knife debouncing base class lets through to
 * ZyListActivity.onClick, passing the clicked view unchanged.
 */
package com.altadex.wyxg.app.zy;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ZyListClickListener extends DebouncingOnClickListener {
    final ZyListActivity$$ViewBinder binder;
    final ZyListActivity activity;

    ZyListClickListener(ZyListActivity$$ViewBinder binder, ZyListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
