/*
 * Forwards each click on the bound view to AboutActivity.onClick(); DebouncingOnClickListener
 * calls doClick and drops repeat clicks that arrive in quick succession.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutClickListener extends DebouncingOnClickListener {
    final AboutActivity$$ViewBinder binder;
    final AboutActivity target;

    AboutClickListener(AboutActivity$$ViewBinder binder, AboutActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick();
    }
}
