/*
 * Receives the response to a follow-add request made for one follow button view and passes the
 * outcome to the UI thread through view.post. A request error posts NoNetworkTipRunnable, and a
 * parsed reply posts FocusResultRunnable with its status.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.view.View;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FollowAddCallback extends StringCallback {
    final PersonalFollowAdapter adapter;

    final View view;

    FollowAddCallback(PersonalFollowAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onResponse(String response) {
        handleFollowAddResponse(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("personal focus del focus error");
        view.post(new NoNetworkTipRunnable(this));
    }

    public void handleFollowAddResponse(final String json) {
        try {
            JSONObject result = new JSONObject(json);
            // optInt reads a missing status as 0. Malformed JSON is only printed and posts
            // nothing.
            int status = result.optInt("status");
            view.post(new FocusResultRunnable(this, status));
        }
        catch(JSONException ex) {
            ex.printStackTrace();
        }
    }
}
