/*
 * Hides the activity's shield view with GONE once its popup is dismissed, so the overlay neither
 * draws nor takes layout space.
 */
package com.altadex.wyxg.app.login;

import android.view.View;
import android.widget.PopupWindow;

class ShieldHideOnDismiss2 implements PopupWindow.OnDismissListener {
    final UserInfoActivity activity;

    ShieldHideOnDismiss2(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.sheild.setVisibility(View.GONE);
    }
}
