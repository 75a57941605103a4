/*
 * Passes a debounced click through to RecordAuditionActivity.onClick with the clicked view; the
 * base class drops clicks that come before its reset.
 */
package com.altadex.wyxg.app.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuditionClickListener3 extends DebouncingOnClickListener {
    final RecordAuditionActivity$$ViewBinder binder;
    final RecordAuditionActivity activity;

    AuditionClickListener3(RecordAuditionActivity$$ViewBinder binder, RecordAuditionActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
