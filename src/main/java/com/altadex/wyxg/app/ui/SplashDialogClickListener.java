/*
 * Dismisses the dialog and continues the splash flow through navigateNext. The button index is
 * ignored, so every button bound to this listener behaves the same.
 */
package com.altadex.wyxg.app.ui;

import android.content.DialogInterface;

/**
 * 消息对话框按键的事件处理者
 */
class SplashDialogClickListener implements DialogInterface.OnClickListener {

    private final SplashActivity activity;

    SplashDialogClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.navigateNext();
    }
}
