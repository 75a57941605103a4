/*
 * Forwards debounced clicks to the audition fragment's onClick; ButterKnife's base class drops
 * rapid repeat taps before doClick runs.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuditionClickListener3 extends DebouncingOnClickListener {
    final AuditionFragment$$ViewBinder binder;
    final AuditionFragment fragment;

    AuditionClickListener3(AuditionFragment$$ViewBinder binder, AuditionFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Passes the view through so the fragment can branch on its id.
        fragment.onClick(view);
    }
}
