/*
 * Handles the server reply to a focus-delete request. It parses the status and posts
 * FocusDeleteResultTask through the given view so it runs on the main thread, or posts
 * FocusDeleteErrorToast when the request fails.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import android.view.View;

import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FocusDeleteCallback extends StringCallback {
    final HomePagePlayActivity activity;
    final View view;

    FocusDeleteCallback(HomePagePlayActivity activity, View view) {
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
        this.view.post(new FocusDeleteErrorToast(this));
    }

    public void handleResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A reply without status reads as 0 and counts as success; a body that isn't JSON only
            // prints a stack trace.
            final int status = json.optInt("status");
            this.view.post(new FocusDeleteResultTask(this, status));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
