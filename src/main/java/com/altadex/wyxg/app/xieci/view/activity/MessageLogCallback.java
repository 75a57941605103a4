/*
 * Logs the server reply to a message request sent for HomePagePlayActivity. The response body is
 * only written to the info log and never parsed, while a network failure shows the no-network
 * toast.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class MessageLogCallback extends StringCallback {
    final HomePagePlayActivity activity;

    MessageLogCallback(HomePagePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        this.handleResponse(response);
    }

    @Override
    public void onError(Request request, Exception exception) {
        ToastUtils.showToast(R.string.no_network_tips);
    }

    public void handleResponse(String response) {
        LogUtils.logInfo("set message:" + response);
    }
}
