package com.altadex.wyxg.app.zy;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ToastUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Loads the lyric timing text, guessing its charset.
 */
class ZyXieciTextCallback extends Callback {
    final ZyXieciActivity activity;

    ZyXieciTextCallback(ZyXieciActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parseNetworkResponse(Response response) throws IOException {
        return response.body().bytes();
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.showToast(R.string.no_network_tips);
    }

    @Override
    public void onResponse(Object response) {
        byte[] bytes = (byte[]) response;
        try {
            // text without a full-width comma when read as GBK is taken as UTF-8
            String gbkContent = new String(bytes,"GBK");
            // A full-width comma appears only when the GBK decoding is correct, so a text with no
            // full-width comma is decoded as UTF-8 instead.
            if(gbkContent.contains("，")){
                activity.playParam.lyricTimes = gbkContent;
            }else {
                activity.playParam.lyricTimes = new String(bytes, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
