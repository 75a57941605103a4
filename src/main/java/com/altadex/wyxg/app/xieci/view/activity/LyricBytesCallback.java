package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Takes the body as raw bytes so the charset can be chosen after looking at the content.
 */
class LyricBytesCallback extends Callback {
    final HomePagePlayActivity activity;

    LyricBytesCallback(final HomePagePlayActivity homePagePlayActivity) {
        this.activity = homePagePlayActivity;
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
        byte[] resp = (byte[]) response;
        String str;
        try {
            // Text decoded as GBK is kept when it shows a full-width comma; otherwise it is read
            // as UTF-8.
            str = new String(resp, "GBK");
            // Only a full-width comma counts as a sign that the GBK decoding is
            // right.
            if (str.contains("，")) {
                activity.lyricTimes = str;
            } else {
                activity.lyricTimes = new String(resp, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
