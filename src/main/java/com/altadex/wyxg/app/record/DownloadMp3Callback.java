/*
 * Downloads an MP3 for RecordActivity. parseNetworkResponse passes the raw response body stream on
 * without reading it. onResponse casts it back and has the activity write it under fileName plus
 * ".mp3". Any request failure only shows the no-network toast.
 */
package com.altadex.wyxg.app.record;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.FileUtils;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.ToastUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.io.InputStream;

class DownloadMp3Callback extends Callback {
    final RecordActivity activity;
    final String fileName;

    DownloadMp3Callback(RecordActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public Object parseNetworkResponse(Response response) throws IOException {
        return response.body().byteStream();
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.showToast(activity.getString(R.string.no_network_tips));
    }

    @Override
    public void onResponse(Object response) {
        // The cast holds because parseNetworkResponse produced this object; the stream stays open
        // until saveStreamToFile reads it.
        InputStream inputStream = (InputStream) response;
        LogUtils.logInfo("record:" + FileUtils.getCacheDir2().toString());
        activity.saveStreamToFile(fileName + ".mp3", inputStream);
    }
}
