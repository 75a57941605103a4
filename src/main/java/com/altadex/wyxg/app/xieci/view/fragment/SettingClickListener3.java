/*
 * Forwards debounced clicks to the settings fragment's onClick; ButterKnife's base class drops
 * rapid repeat taps before doClick runs.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener3 extends DebouncingOnClickListener {
    final SettingFragment$$ViewBinder binder;
    final SettingFragment fragment;

    SettingClickListener3(SettingFragment$$ViewBinder binder, SettingFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Passes the view through so the fragment can branch on its id.
        fragment.onClick(view);
    }
}
