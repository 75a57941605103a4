/*
 * Sends the user's lyrics and music options to the song-making service with a GET request and
 * hands the response to the caller's Callback. The no-argument form reads title, content and
 * options from the UserLyric singleton, so lines and songName must be filled before it is called.
 */
package com.altadex.wyxg.app.xieci.common.utils;

import com.altadex.wyxg.app.xieci.common.constants.MusicOptions;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NewSong {
    /**
     * getContent() joins the stored lines with commas, so three lines become one comma-separated
     * content parameter.
     */
    public static void get( Callback callback) {
        get(UserLyric.getInstance().songName,
                UserLyric.getInstance().getContent(),
                UserLyric.getInstance().musicOptions,
                callback);
    }

    public static void get(String title, String content, MusicOptions opts, Callback callback) {
        try {
            // Clears the previous result URLs first, so a stale song or share link is not left in
            // place while the new request runs.
            UserLyric.getInstance().songUrl = "";
            UserLyric.getInstance().shareUrl = "";
            String url= "http://service.songmaker.example/core/home/index/call";
            LogUtils.logDebug(String.format("url:[%s],title:[%s],content:[%s],source:[%s],genre:[%s],emotion:[%s]",
                    url,title,content,opts.source,opts.genre,opts.emotion));
            // Only content is URL-encoded here; the three option ints are converted to text with +
            // "", for example genre 2 becomes "2".
            OkHttpUtils.get()
                    .url(url)
                    .addParams("title", title)
                    .addParams("content", URLEncoder.encode(content, "utf-8"))
                    .addParams("source", opts.source + "")
                    .addParams("genre", opts.genre + "")
                    .addParams("emotion", opts.emotion + "").build()
                    .execute(callback);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this is not expected to run;
            // if it did, no request would be sent and callback would never be called.
            e.printStackTrace();
        }
    }
}
