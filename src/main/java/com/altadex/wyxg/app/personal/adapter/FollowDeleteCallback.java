/*
 * Receives the response to a follow-delete request made for one follow button view and passes the
 * outcome to the UI thread through view.post. A request error posts ShowFollowNoNetworkRunnable,
 * and a parsed reply posts FollowDeleteResultRunnable with its status.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.view.View;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FollowDeleteCallback extends StringCallback {
    final PersonalFollowAdapter adapter;

    final View view;

    FollowDeleteCallback(PersonalFollowAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onResponse(String response) {
        handleFollowDeleteResponse(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("personal focus del focus error");
        view.post(new ShowFollowNoNetworkRunnable(this));
    }

    public void handleFollowDeleteResponse(final String json) {
        try {
            JSONObject result = new JSONObject(json);
            // optInt reads a missing status as 0, which FollowDeleteResultRunnable treats as
            // success. Malformed JSON posts nothing, so the button keeps its state.
            int status = result.optInt("status");
            view.post(new FollowDeleteResultRunnable(this, status));
        }
        catch(JSONException ex) {
            ex.printStackTrace();
        }
    }
}
