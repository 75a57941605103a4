/*
 * Callback for a set-message request that only writes to the info log: the response body on
 * success and a fixed message on error. It neither reads nor changes the fragment it holds.
 */
package com.altadex.wyxg.app.personal.view;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class SetMessageCallback extends StringCallback {
    final PersonalCenterFragment fragment;

    SetMessageCallback(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        logMessage(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logInfo("set message error");
    }

    public void logMessage(String message) {
        LogUtils.logInfo("set message:" + message);
    }
}
