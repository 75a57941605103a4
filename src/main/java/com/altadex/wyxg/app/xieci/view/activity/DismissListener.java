/*
 * When a popup is dismissed, resets the activity window's alpha to 1, adds the dim-behind flag,
 * writes the attributes back and sets the activity's sharePopup to null.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DismissListener implements PopupWindow.OnDismissListener {
    final HomePagePlayActivity activity;

    DismissListener(final HomePagePlayActivity homePagePlayActivity) {
        this.activity = homePagePlayActivity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        activity.sharePopup = null;
    }

}
