/*
 * Logs the server reply to a set-message request from HomePagePlayActivity without parsing it;
 * unlike MessageLogCallback, a network failure is only logged and the user sees no toast.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class SetMessageCallback extends StringCallback {
    final HomePagePlayActivity activity;

    SetMessageCallback(HomePagePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        this.handleResponse(response);
    }

    @Override
    public void onError(Request request, Exception exception) {
        LogUtils.logInfo("set message error");
    }

    public void handleResponse(String response) {
        LogUtils.logInfo("set message:" + response);
    }
}
