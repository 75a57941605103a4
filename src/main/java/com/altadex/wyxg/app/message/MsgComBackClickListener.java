/*
 * Forwards clicks to MsgComActivity.onClick; ButterKnife's DebouncingOnClickListener drops quick
 * repeat taps before doClick runs.
 */
package com.altadex.wyxg.app.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgComBackClickListener extends DebouncingOnClickListener {
    final MsgComActivity$$ViewBinder binder ;
    final MsgComActivity activity ;

    MsgComBackClickListener(MsgComActivity$$ViewBinder binder, MsgComActivity activity) {
        this.binder = binder ;
        this.activity = activity ;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
