/*
 * Hides the activity's shieldFrame whenever the share popup closes, whether the close came from a
 * button click or from any other dismissal.
 */
package com.altadex.wyxg.app.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 分享弹框消失的事件处理者
 */
class SharePopupDismissListener implements PopupWindow.OnDismissListener {

    private final ShareActivity activity;

    SharePopupDismissListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.shieldFrame.setVisibility(View.GONE);
    }
}
