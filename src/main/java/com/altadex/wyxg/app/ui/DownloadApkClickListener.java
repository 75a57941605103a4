/*
 * Handles confirming the update dialog. It dismisses the dialog, starts the download service with
 * the APK URL given at construction, and then shows the activity's progressDialog, which must
 * already be created on SplashActivity.
 */
package com.altadex.wyxg.app.ui;

import android.content.DialogInterface;

import com.altadex.wyxg.app.service.DownloadApkService;

/**
 * 点击确认后下载APK的监听者
 */
class DownloadApkClickListener implements DialogInterface.OnClickListener {

    private final String apkUrl;
    final SplashActivity activity;

    DownloadApkClickListener(SplashActivity activity, String apkUrl) {
        this.activity = activity;
        this.apkUrl = apkUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DownloadApkService.start(activity, apkUrl);
        activity.progressDialog.show();
    }
}
