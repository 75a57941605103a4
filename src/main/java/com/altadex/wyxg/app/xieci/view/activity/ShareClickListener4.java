/*
 * Butter Knife click binding for one NewShareActivity view: each debounced click goes to
 * NewShareActivity.onClick with the clicked view.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareClickListener4 extends DebouncingOnClickListener {

    final NewShareActivity$$ViewBinder binder;
    final NewShareActivity activity;

    ShareClickListener4(NewShareActivity$$ViewBinder viewBinder, NewShareActivity newShareActivity) {
        binder = viewBinder;
        activity = newShareActivity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
