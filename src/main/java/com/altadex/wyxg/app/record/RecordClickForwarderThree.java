/*
 * Same forwarding as RecordClickForwarder: each click that passes the DebouncingOnClickListener
 * base reaches doClick. doClick hands the view unchanged to RecordActivity.onClick.
 */
package com.altadex.wyxg.app.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class RecordClickForwarderThree extends DebouncingOnClickListener {
    final RecordActivity$$ViewBinder binder;
    final RecordActivity activity;

        RecordClickForwarderThree(RecordActivity$$ViewBinder RecordActivity, RecordActivity recordActivity) {
            this.binder = RecordActivity;
            this.activity = recordActivity;
        }

        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }
