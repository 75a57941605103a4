/*
 * String callback for a focus request tied to one view. Both outcomes reach the UI by posting a
 * runnable to that view. A parsed response posts a FocusDeleteResultRunnable with its JSON status.
 * A transport error is logged and posts a FocusDeleteNoNetworkToast.
 */
package com.altadex.wyxg.app.personal.view;

import android.view.View;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FocusDeleteCallback extends StringCallback {

    final PersonalCenterFragment fragment;
    final View view;

    FocusDeleteCallback(PersonalCenterFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onResponse(String response) {
        parseFocusStatus(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("personal focus del focus error");
        view.post(new FocusDeleteNoNetworkToast(this));
    }

    public void parseFocusStatus(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // A missing or non-numeric status reads as 0, which the result runnable treats as
            // success.
            int status = object.optInt("status");
            view.post(new FocusDeleteResultRunnable(this, status));
        } catch (JSONException e) {
            // Malformed JSON is only logged, and nothing is posted to the view.
            e.printStackTrace();
        }
    }
}
