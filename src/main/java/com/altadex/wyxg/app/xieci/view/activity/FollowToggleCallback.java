/*
 * Receives the reply to the add- or delete-focus request sent by FollowStatusCallback and passes
 * its status to FollowToggleResultTask on the main thread. A network error is ignored, and a body
 * that isn't JSON only prints a stack trace.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FollowToggleCallback extends StringCallback {
    final FollowStatusCallback callback;

    FollowToggleCallback(FollowStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    @Override
    public void onError(Request request, Exception exception) {
    }

    public void handleResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            int status = json.optInt("status");
            this.callback.activity.runOnUiThread(new FollowToggleResultTask(this, status));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
