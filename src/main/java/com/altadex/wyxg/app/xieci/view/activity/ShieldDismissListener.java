/*
 * Set on a popup as its dismiss listener. However the popup closes, the activity's sheild view is
 * set to GONE, so the overlay does not outlive the popup.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;
import android.widget.PopupWindow;

class ShieldDismissListener implements PopupWindow.OnDismissListener {
    // Hides the shield overlay when the popup closes
    final HomePagePlayActivity activity;

    ShieldDismissListener(HomePagePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.sheild.setVisibility(View.GONE);
    }
}
