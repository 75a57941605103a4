/*
 * Receives the response to a focus-delete request made for one follow button view and passes the
 * outcome to the UI thread through view.post. A request error posts ShowNoNetworkToast, and a
 * parsed reply posts FocusDeleteResultRunnable with its status.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.view.View;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FocusDeleteCallback extends StringCallback {
    final PersonalFocusAdapter adapter;

    final View view;

    FocusDeleteCallback(PersonalFocusAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onResponse(String response) {
        handleDeleteResponse(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("personal focus del focus error");
        view.post(new ShowNoNetworkToast(this));
    }

    public void handleDeleteResponse(final String json) {
        try {
            JSONObject result = new JSONObject(json);
            // optInt reads a missing status as 0, which FocusDeleteResultRunnable treats as
            // success. Malformed JSON posts nothing, so the button keeps its state.
            int status = result.optInt("status");
            view.post(new FocusDeleteResultRunnable(this, status));
        }
        catch(JSONException ex) {
            ex.printStackTrace();
        }
    }
}
