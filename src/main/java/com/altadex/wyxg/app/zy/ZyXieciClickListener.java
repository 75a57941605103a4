/*
 * Sends each debounced click to ZyXieciActivity.onClick with the clicked view, so that one
 * activity method handles this bound view.
 */
package com.altadex.wyxg.app.zy;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ZyXieciClickListener extends DebouncingOnClickListener {
    final ZyXieciActivity$$ViewBinder binder;
    final ZyXieciActivity activity;

    ZyXieciClickListener(ZyXieciActivity$$ViewBinder binder, ZyXieciActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
