/*
 * Fetches a URL through OkHttpUtils' shared OkHttp client and returns the whole body as bytes,
 * blocking until done.
 */
package com.altadex.wyxg.utils.share;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Blocking download of a share image; callers run it off the main thread.
 */
class ImageDownloader {

    /**
     * Returns null when the URL is empty or the download fails.
     */
    static byte[] download(String url) {
        // isEmpty covers both null and the empty string.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            Response response = OkHttpUtils.getInstance().getOkHttpClient()
                    .newCall(new Request.Builder().url(url).build()).execute();
            try {
                // A non-2xx reply also gives null. The finally closes the body on both paths.
                return response.isSuccessful() ? response.body().bytes() : null;
            } finally {
                response.body().close();
            }
        } catch (Exception e) {
            LogUtils.logWarn("download share image failed: " + url);
            return null;
        }
    }
}
