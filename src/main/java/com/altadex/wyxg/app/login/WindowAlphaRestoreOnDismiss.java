/*
 * Returns the activity window to full opacity when the attached popup closes, leaving editPopup as
 * it is.
 */
package com.altadex.wyxg.app.login;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowAlphaRestoreOnDismiss implements PopupWindow.OnDismissListener {
    final UserInfoActivity activity;

    WindowAlphaRestoreOnDismiss(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Changes to lp apply only after setAttributes, so alpha and the flag are set first.
        lp.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
