/*
 * Logs the outcome of the add-to-community request: failures log one fixed line, and successful
 * responses go to logResponse, which logs the raw body.
 */
package com.altadex.wyxg.app.ui;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 添加到社区的请求回调
 */
class AddCommunityCallback extends StringCallback {

    final ShareActivity activity;

    AddCommunityCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        // The exception and request are dropped, so only this fixed text reaches the log.
        LogUtils.logDebug("add community error");
    }

    @Override
    public void onResponse(String response) {
        logResponse(response);
    }

    public void logResponse(String response) {
        LogUtils.logDebug("add community:" + response);
    }
}
