/*
 * Receives the result of uploading a share image and moves all further work onto the UI thread. An
 * error posts the no-network tip. A response posts an UploadResponseRunnable, which reads this
 * callback's activity, file and content fields. File and content are captured at construction,
 * which ties the response to the image and text that were uploaded.
 */
package com.altadex.wyxg.app.ui;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

/**
 * 分享图片上传的回调
 */
class ImageUploadCallback extends StringCallback {

    final ShareActivity activity;
    final File file;
    final String content;

    ImageUploadCallback(ShareActivity activity, File file, String content) {
        this.activity = activity;
        this.file = file;
        this.content = content;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("upload img error:" + e.getMessage());

        activity.runOnUiThread(new NoNetworkTipRunnable(this));
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(final String response) {
        LogUtils.logDebug("upload img response:" + response);

        activity.runOnUiThread(new UploadResponseRunnable(this, response));
    }
}
