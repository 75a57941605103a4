/*
 * Forwards clicks on ClassicActivity's left menu icon to the activity's onClick; the ButterKnife
 * debouncing base class drops repeat clicks that arrive in quick succession.
 */
package com.altadex.wyxg.app.latest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClassicClickListener extends DebouncingOnClickListener {
    final ClassicActivity$$ViewBinder binder;
    final ClassicActivity activity;

    ClassicClickListener(ClassicActivity$$ViewBinder binder, ClassicActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
