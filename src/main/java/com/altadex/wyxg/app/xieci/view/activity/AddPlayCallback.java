/*
 * Handles the server reply to an add request made from HomePagePlayActivity. The reply's status
 * goes to AddPlayResultTask, and a network failure goes to AddPlayErrorToast. Both are posted
 * through the given view so their UI work runs on the main thread.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import android.view.View;

import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AddPlayCallback extends StringCallback {
    final HomePagePlayActivity activity;
    final View view;

    AddPlayCallback(HomePagePlayActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onResponse(String response) {
        this.handleResponse(response);
    }

    @Override
    public void onError(Request request, Exception exception) {
        LogUtils.logDebug("personal focus del focus error");
        this.view.post(new AddPlayErrorToast(this));
    }

    public void handleResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // optInt yields 0 when status is missing, so a reply without it counts as success; a
            // body that isn't JSON only prints a stack trace.
            final int status = json.optInt("status");
            this.view.post(new AddPlayResultTask(this, status));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
