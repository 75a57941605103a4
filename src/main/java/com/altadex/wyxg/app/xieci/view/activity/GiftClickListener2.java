/*
 * Routes clicks from bound views to GiftActivity.onClick, which branches on the view. The
 * butterknife base class filters rapid repeat clicks before doClick runs.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiftClickListener2 extends DebouncingOnClickListener {
    // Forwards debounced clicks to the activity
    final GiftActivity$$ViewBinder binder;
    final GiftActivity activity;

    GiftClickListener2(GiftActivity$$ViewBinder binder, GiftActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
