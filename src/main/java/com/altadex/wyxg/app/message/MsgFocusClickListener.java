/*
 * Forwards clicks on the follow screen's left header menu to MsgFocusActivity.onClick.
 * ButterKnife's DebouncingOnClickListener drops quick repeat taps before doClick runs.
 */
package com.altadex.wyxg.app.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgFocusClickListener extends DebouncingOnClickListener {
    final MsgFocusActivity$$ViewBinder binder ;
    final MsgFocusActivity activity ;

    MsgFocusClickListener(MsgFocusActivity$$ViewBinder binder, MsgFocusActivity activity) {
        this.binder = binder ;
        this.activity = activity ;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
