/*
 * Fetches raw lyric bytes. parseNetworkResponse reads the whole body into a byte array, the
 * library passes that array to onResponse, and onResponse hands it to a LyricLoadTask run on the
 * UI thread. onError does nothing.
 */
package com.altadex.wyxg.app.zy;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

class ZyXieciBytesCallback extends Callback {
    final ZyXieciActivity activity;

    ZyXieciBytesCallback(ZyXieciActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parseNetworkResponse(Response response) throws IOException {
        return response.body().bytes();
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    @Override
    public void onResponse(Object response) {
        byte[] bytes = (byte[]) response;
        activity.runOnUiThread(new LyricLoadTask(this,bytes));
    }
}
