/*
 * Popup dismiss listener bound to a personal center fragment. Its onDismiss takes no action.
 */
package com.altadex.wyxg.app.personal.view;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final PersonalCenterFragment fragment;

    PopupDismissListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
    }
}
