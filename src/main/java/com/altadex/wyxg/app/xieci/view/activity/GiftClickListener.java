/*
 * Forwards clicks bound by GiftActivity's view binder to GiftActivity.onClick; the ButterKnife
 * base class drops rapid repeat clicks before calling doClick.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiftClickListener extends DebouncingOnClickListener {
    final GiftActivity$$ViewBinder binder;
    final GiftActivity activity;

    GiftClickListener(GiftActivity$$ViewBinder binder, GiftActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
