/*
 * When the attached popup closes, sets the activity's shield view to GONE, removing the overlay
 * from both display and layout.
 */
package com.altadex.wyxg.app.login;

import android.view.View;
import android.widget.PopupWindow;

class ShieldHideOnDismiss1 implements PopupWindow.OnDismissListener {
    final UserInfoActivity activity;

    ShieldHideOnDismiss1(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.sheild.setVisibility(View.GONE);
    }
}
