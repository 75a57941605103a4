/*
 * Applies an image-upload response to the share screen on the UI thread. Status 0 loads the
 * uploaded local file as the cover, sets the title from shareInfo, stores the callback's content
 * as sharedTitle and sets hasCover. Any other status shows the server-not-responding toast.
 */
package com.altadex.wyxg.app.ui;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ImageLoader;
import com.altadex.wyxg.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 上传图片响应的操作者
 */
class UploadResponseRunnable implements Runnable {

    private final ImageUploadCallback callback;
    private final String response;

    UploadResponseRunnable(ImageUploadCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            // optInt returns 0 when "status" is absent, so a body like {} counts as success.
            // Invalid JSON throws and is only printed, leaving the screen unchanged.
            int status = new JSONObject(response).optInt("status");
            if (status == 0) {
                ImageLoader.loadImage(callback.activity.coverImage, "file:///" + callback.file.getAbsolutePath());
                callback.activity.titleView.setText(callback.activity.shareInfo.title);
                callback.activity.sharedTitle = callback.content;

                callback.activity.hasCover = true;
            } else {
                ToastUtils.showToast(R.string.server_not_response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
