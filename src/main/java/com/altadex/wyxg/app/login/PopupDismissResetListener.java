/*
 * Restores the activity window after the edit popup closes and clears the activity's editPopup
 * reference.
 */
package com.altadex.wyxg.app.login;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissResetListener implements PopupWindow.OnDismissListener {
    final UserInfoActivity activity;

    PopupDismissResetListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha goes back to fully opaque; neither change to lp applies until setAttributes runs.
        lp.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        // Drops the closed popup from the activity.
        activity.editPopup = null;
    }
}
