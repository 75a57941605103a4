/*
 * Handles cancelling the download progress dialog: it dismisses the dialog and lets the splash
 * screen go on through navigateNext instead of waiting for the APK.
 */
package com.altadex.wyxg.app.ui;

import android.content.DialogInterface;

/**
 * 取消检测更新出现的进度框的监听者
 */
class SplashCancelListener implements DialogInterface.OnCancelListener {

    private final SplashActivity activity;

    SplashCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.progressDialog.dismiss();
        activity.navigateNext();
    }
}
