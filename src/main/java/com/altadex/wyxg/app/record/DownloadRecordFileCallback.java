/*
 * Downloads a recording file to the given directory and name for RecordActivity2 and stores its
 * absolute path in vocalPath on success; success and failure both dismiss the loading dialog.
 */
package com.altadex.wyxg.app.record;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ToastUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

class DownloadRecordFileCallback extends FileCallBack {
    final RecordActivity2 activity;

    DownloadRecordFileCallback(RecordActivity2 activity, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.activity = activity;
    }

    @Override
    public void onResponse(File response) {
        onDownloaded(response);
    }

    /**
     * Progress is not shown; only completion and failure change the activity.
     */
    @Override
    public void inProgress(float progress) {
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.showToast(activity.getString(R.string.no_network_tips));
        activity.dismissLoadingDialog();
    }

    public void onDownloaded(File response) {
        // Record2CountdownRunnable plays this path when its countdown ends.
        activity.vocalPath = response.getAbsolutePath();
        activity.dismissLoadingDialog();
    }
}
