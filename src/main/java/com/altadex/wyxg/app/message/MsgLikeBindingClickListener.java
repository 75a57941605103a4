/*
 * Debounced click listener, built from a view binder and the activity, that forwards every click
 * the debounce lets through to the activity's onClick.
 */
package com.altadex.wyxg.app.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgLikeBindingClickListener extends DebouncingOnClickListener {
    final MsgLikeActivity$$ViewBinder binder;

    final MsgLikeActivity activity;

    MsgLikeBindingClickListener(MsgLikeActivity$$ViewBinder binder, MsgLikeActivity provider) {
        this.binder = binder;
        this.activity = provider;
    }

    /**
     * DebouncingOnClickListener calls this only for clicks it does not drop as too soon after the
     * last one.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick();
    }
}
