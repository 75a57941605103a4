/*
 * Hides the settings fragment's sheild view whenever the popup it is attached to is dismissed.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;
import android.widget.PopupWindow;

class SettingPopupDismissListener implements PopupWindow.OnDismissListener {
    final SettingFragment fragment;

    SettingPopupDismissListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.sheild.setVisibility(View.GONE);
    }
}
