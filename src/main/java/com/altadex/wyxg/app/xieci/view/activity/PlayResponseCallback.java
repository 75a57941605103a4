/*
 * The body arrives through onResponse into handleResponse, which has no statements, and onError is
 * empty as well. A completed or failed request therefore leaves HomePagePlayActivity untouched.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

class PlayResponseCallback extends StringCallback {
    // Ignores both the response and errors
    final HomePagePlayActivity activity;

    PlayResponseCallback(HomePagePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String responseText) {
    }

    @Override
    public void onError(Request request, Exception e) {
    }
}
