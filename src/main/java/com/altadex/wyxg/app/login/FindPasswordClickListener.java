/*
 * ButterKnife debounced click listener that forwards clicks to FindPasswordActivity.onClick, so
 * rapid repeat taps are dropped before they reach the activity.
 */
package com.altadex.wyxg.app.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPasswordClickListener extends DebouncingOnClickListener {
    final FindPasswordActivity$$ViewBinder binder;
    final FindPasswordActivity activity;

    FindPasswordClickListener(FindPasswordActivity$$ViewBinder binder, FindPasswordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
