/*
 * Downloads a third-party avatar into imgDir under imgName, then passes the saved file to the
 * activity's uploadHeadImage so it becomes the head image.
 */
package com.altadex.wyxg.app.login;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

class ThirdImgDownloadCallback extends FileCallBack {
    final UserInfoActivity activity;

    ThirdImgDownloadCallback(UserInfoActivity activity, String imgDir, String imgName) {
        super(imgDir, imgName);
        this.activity = activity;
    }

    @Override
    public void inProgress(float progress) {

    }

    @Override
    public void onError(Request request, Exception e) {

    }

    @Override
    public void onResponse(File response) {
        handleDownloadedFile(response);
    }

    /**
     * Uploads from the file's absolute path; a failed download reaches onError, which does
     * nothing, so no upload starts.
     */
    public void handleDownloadedFile(File file) {
        activity.uploadHeadImage(file.getAbsolutePath());
        LogUtils.logDebug("upload third img");
    }
}
