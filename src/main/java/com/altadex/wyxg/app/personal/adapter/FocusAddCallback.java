/*
 * Receives the response to a focus-add request made for one follow button view and passes the
 * outcome to the UI thread through view.post. A request error posts a no-network toast, and a
 * parsed reply posts FocusAddResultRunnable with its status.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.view.View;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FocusAddCallback extends StringCallback {
    final PersonalFocusAdapter adapter;

    final View view;

    FocusAddCallback(PersonalFocusAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onResponse(String response) {
        handleAddResponse(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("personal focus del focus error");
        view.post(new ShowAddNoNetworkRunnable(this));
    }

    public void handleAddResponse(final String json) {
        try {
            JSONObject result = new JSONObject(json);
            // optInt reads a missing status as 0, which FocusAddResultRunnable treats as success.
            // Malformed JSON posts nothing, so the button is not updated.
            int status = result.optInt("status");
            view.post(new FocusAddResultRunnable(this, status));
        }
        catch(JSONException ex) {
            ex.printStackTrace();
        }
    }
}
