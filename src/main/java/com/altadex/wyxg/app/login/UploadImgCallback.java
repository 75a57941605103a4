/*
 * Receives the result of uploading the head image at imagePath and moves all follow-up onto the UI
 * thread: a failure shows the no-network toast, and a response goes to UploadImgResponseRunnable.
 */
package com.altadex.wyxg.app.login;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class UploadImgCallback extends StringCallback {
    final UserInfoActivity activity;
    /**
     * Local file shown as the new avatar once the server accepts the upload.
     */
    final String imagePath;

    UploadImgCallback(UserInfoActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("upload img error:" + e.getMessage());
        activity.runOnUiThread(new NoNetworkToastRunnable(this));
    }

    @Override
    public void onResponse(String response) {
        handleUploadResponse(response);
    }

    public void handleUploadResponse(String response) {
        LogUtils.logDebug("upload user img response:" + response);
        activity.runOnUiThread(new UploadImgResponseRunnable(this, response));
    }
}
