/*
 * Request callback whose only effect is logging: response bodies go to the info log and the
 * exception text of a failure goes to the debug log.
 */
package com.altadex.wyxg.app.message;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class MsgLikeLogCallback extends StringCallback {
    final MsgLikeActivity activity;
    MsgLikeLogCallback(MsgLikeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(String response) {
        logResponse((String)response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug(e.toString());
    }

    public void logResponse(String response) {
        LogUtils.logInfo(response.toString());
    }
}
