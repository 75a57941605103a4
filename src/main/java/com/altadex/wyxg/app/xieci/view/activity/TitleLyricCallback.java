/*
 * Reads a response shaped as a title, a colon, then comma-separated lyric lines. It stores the
 * parts on the activity, shows the title in two views and asks the activity to render the lyrics.
 * A network error, or any exception while parsing, shows the server_not_response toast.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Arrays;

class TitleLyricCallback extends StringCallback {
    final HomePagePlayActivity activity;

    TitleLyricCallback(final HomePagePlayActivity homePagePlayActivity) {
        this.activity = homePagePlayActivity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.showToast(R.string.server_not_response);
    }

    @Override
    public void onResponse(String response) {
        parseTitleLyric(response);
    }


    public void parseTitleLyric(String response) {
        LogUtils.logDebug("title and lyric:" + response);
        try {
            // Responses without a colon are ignored and show no toast; for example, "Song:a,b"
            // gives title "Song", shareText "a,b" and lines ["a", "b"].
            if (response.contains(":")) {
                activity.songTitle = response.split(":")[0];
                activity.shareText = response.split(":")[1];
                activity.lyricLines = Arrays.asList(response.split(":")[1].split(","));
                activity.playDemoTitle.setText(activity.songTitle);
                activity.demoPlayTitle.setText(activity.songTitle);
                activity.renderLyrics();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(R.string.server_not_response);
            LogUtils.logDebug("格式错误：" + response);
        }
    }

}
