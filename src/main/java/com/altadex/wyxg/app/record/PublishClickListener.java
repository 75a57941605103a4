/*
 * Forwards its view's debounced click to MixRecordActivity.onClick, so the publish tap runs the
 * same handler as the screen's other buttons.
 */
package com.altadex.wyxg.app.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife debounced click that forwards to the mix screen's shared onClick.
 */
class PublishClickListener extends DebouncingOnClickListener {
    final MixRecordActivity$$ViewBinder binder;
    final MixRecordActivity activity;

    PublishClickListener(MixRecordActivity$$ViewBinder binder, MixRecordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
