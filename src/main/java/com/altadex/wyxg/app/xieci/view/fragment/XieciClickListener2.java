/*
 * Forwards debounced clicks to the writing fragment's onClick; ButterKnife's base class drops
 * rapid repeat taps before doClick runs.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class XieciClickListener2 extends DebouncingOnClickListener {
    final XieciFragment$$ViewBinder binder;
    final XieciFragment fragment;

    XieciClickListener2(XieciFragment$$ViewBinder binder, XieciFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Passes the view through so the fragment can branch on its id.
        fragment.onClick(view);
    }
}
