/*
 * Receives the user-by-id reply, logs the raw body and hands it to the fragment inside a
 * SetUserInfoTask, which does the parsing and the view updates. An error is only logged.
 */
package com.altadex.wyxg.app.personal.view;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class GetUserCallback extends StringCallback {
    final PersonalCenterFragment fragment;

    GetUserCallback(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        handleUser(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("get user by id error");
    }

    public void handleUser(String json) {
        LogUtils.logDebug("get user by id:" + json);
        // Parsing is left to the posted task, so this callback touches no views itself.
        fragment.postRunnable(new SetUserInfoTask(this, json));
    }
}
