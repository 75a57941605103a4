/*
 * Receives the reply to a mark-read request from the follow screen and discards it: the error
 * handler and the response handler are both empty, so the result never reaches the activity.
 */
package com.altadex.wyxg.app.message;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

class MsgFocusCallback extends StringCallback {
    final MsgFocusActivity activity ;

    MsgFocusCallback(MsgFocusActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void onError(Request request, Exception e) { }

    @Override
    public void onResponse(String response) { onResponseText((String)response); }

    public void onResponseText(String response) { }
}
