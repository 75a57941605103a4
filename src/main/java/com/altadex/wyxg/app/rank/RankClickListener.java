/*
 * Debounced click listener for the rank screen's back menu; it forwards each click to
 * RankActivity.onClick. The binder it keeps is not used in doClick.
 */
package com.altadex.wyxg.app.rank;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RankClickListener extends DebouncingOnClickListener {
    final RankActivity$$ViewBinder binder;
    final RankActivity activity;

    RankClickListener(RankActivity$$ViewBinder binder, RankActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
