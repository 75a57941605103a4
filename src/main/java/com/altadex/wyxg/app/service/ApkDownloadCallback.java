/*
 * Turns the APK download's progress, failure and finished file into local broadcasts on
 * DownloadApkService's manager. ACTION_DOWNLOAD_APK carries a float progress, and
 * ACTION_DOWNLOAD_APK_ERROR carries no extras. ACTION_DOWNLOAD_APK_SUCCESS carries the file's
 * absolute path.
 */
package com.altadex.wyxg.app.service;

import android.content.Intent;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

class ApkDownloadCallback extends FileCallBack {
    final DownloadApkService service;

    /**
     * The directory and file name are passed to FileCallBack, which saves the response body there.
     */
    ApkDownloadCallback(DownloadApkService service, String path, String str) {
        super(path, str);
        this.service = service;
    }

    @Override
    public void onResponse(File file) {
        handleDownloadedFile(file);
    }

    @Override
    public void inProgress(float progress) {
        LogUtils.logDebug("apk download:" + progress);
        Intent intent = new Intent("ACTION_DOWNLOAD_APK");
        intent.putExtra("progress", progress);
        this.service.broadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("apk download error");
        Intent intent = new Intent("ACTION_DOWNLOAD_APK_ERROR");
        this.service.broadcastManager.sendBroadcast(intent);
    }

    public void handleDownloadedFile(File file) {
        LogUtils.logDebug("apk download success");
        Intent broadcastIntent = new Intent("ACTION_DOWNLOAD_APK_SUCCESS");
        broadcastIntent.putExtra("filePath", file.getAbsolutePath());
        // Permissions are set before the success broadcast, so a receiver acting on filePath finds
        // them already changed.
        this.service.setExecutable(file.getAbsolutePath());
        this.service.broadcastManager.sendBroadcast(broadcastIntent);
    }
}
