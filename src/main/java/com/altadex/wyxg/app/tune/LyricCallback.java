/*
 * Handles the server's title-and-lyric reply. A reply shaped like text:line,line,... becomes the
 * activity's lyricLines, and then the original MIDI for the constructor's title is loaded. Network
 * errors only show a toast.
 */
package com.altadex.wyxg.app.tune;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Arrays;

class LyricCallback extends StringCallback {
    final TuningActivity activity;
    final String title;

    LyricCallback(TuningActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.showToast(R.string.server_not_response);
    }

    public void handleResponse(String response){
        LogUtils.logDebug("title and lyric:"+response);
        String responseTmp = response.trim();
        try{
            // A reply without a colon is ignored silently, leaving lyricLines untouched and
            // loading no MIDI.
            if (responseTmp.contains(":")) {
                String assitTitle = responseTmp.split(":")[0];
                // Only the text between the first and second colon is used; for example, "abc:x,y"
                // gives [x, y]. Arrays.asList returns a fixed-size list.
                activity.lyricLines = Arrays.asList(responseTmp.split(":")[1].split(","));
                activity.loadOriginalMidi(title);
            }
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showToast(R.string.server_not_response);
            LogUtils.logDebug("格式错误："+responseTmp);
        }
    }
}
