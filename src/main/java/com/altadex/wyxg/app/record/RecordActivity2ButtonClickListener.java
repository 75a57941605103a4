/*
 * Forwards a click to RecordActivity2.onClick with the clicked View. ButterKnife's
 * DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
 * double tap calls onClick once.
 */
package com.altadex.wyxg.app.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordActivity2ButtonClickListener extends DebouncingOnClickListener {
    final RecordActivity2$$ViewBinder binder;
    final RecordActivity2 activity;

    RecordActivity2ButtonClickListener(RecordActivity2$$ViewBinder binder, RecordActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
