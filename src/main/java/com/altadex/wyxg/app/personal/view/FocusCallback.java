/*
 * Handles the reply to a focus request from the personal center. A successful body is parsed for
 * its status code, which is passed to a FocusToggleTask posted on the given view. A network error
 * posts a NoNetworkToast on the same view instead.
 */
package com.altadex.wyxg.app.personal.view;

import android.view.View;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FocusCallback extends StringCallback {
    final PersonalCenterFragment fragment;
    final View view;

    FocusCallback(PersonalCenterFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onResponse(String response) {
        handleStatus(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("personal focus del focus error");
        view.post(new NoNetworkToast(this));
    }

    public void handleStatus(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt yields 0 when "status" is missing or not numeric, so the task then receives 0
            // and no exception is raised.
            int status = jsonObject.optInt("status");
            view.post(new FocusToggleTask(this, status));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
