/*
 * Sends the lyrics held in MusicSession to a remote service as GET requests, using two endpoints:
 * one keyed by a title that includes the source option, and one keyed by a name that leaves it
 * out. The submitCurrentMusic and submitAccompaniment entry points join the session's lines,
 * replace both tilde forms with hyphens and pass the result on with the session options. The
 * request methods empty the session's subtitle and content before sending, and the response goes
 * to the caller's Callback.
 */
package com.altadex.wyxg.app.xieci.common.utils;

import com.altadex.wyxg.app.xieci.common.model.MusicOptions;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MusicRequests {
    public static void submitCurrentMusic(Callback callback) {
        String content = MusicSession.getInstance().getJoinedLines();
        // Both the ASCII tilde and the full-width tilde become hyphens, so the lines "la~la" and
        // "oh" are sent as "la-la,oh".
        content = content.replaceAll("~", "-").replaceAll("～", "-");
        submitMusic(MusicSession.getInstance().title, content, MusicSession.getInstance().options, callback);
    }

    public static void submitMusic(String title, String content, MusicOptions options, Callback callback) {
        try {
            // Subtitle and content are emptied before each send, so any values left from an
            // earlier request are gone even if this one fails.
            MusicSession.getInstance().subtitle = "";
            MusicSession.getInstance().content = "";
            LogUtils.logInfo(String.format("url:[%s],title:[%s],content:[%s],source:[%s],genre:[%s],emotion:[%s],rate:[%s]"
                    , "https://api.lyricsapp.example/core/home/index/call", title, content, options.source, options.genre, options.emotion, options.speed));
            // The content is URL-encoded as UTF-8 before it is added, numbers are sent as text (a
            // speed of 1.0 goes as "1.0") and the read timeout is raised to 60 seconds.
            OkHttpUtils
                    .get()
                    .url("https://api.lyricsapp.example/core/home/index/call")
                    .addParams("title", title)
                    /** 标题 */
                    // 歌词
                    .addParams("content", URLEncoder.encode(content, "utf-8"))
                    .addParams("source", "" + options.source)

                    .addParams("genre", "" + options.genre)// 风格


                    .addParams("emotion", "" + options.emotion)// 情绪


                    .addParams("rate", "" + options.speed)
                    .build()
                    .readTimeOut(60000)
                    .execute(callback);
        } catch (UnsupportedEncodingException e) {
            // Java platforms must support UTF-8, so this branch is not expected to run; if it did,
            // no request would be sent and the callback would not be called.
            e.printStackTrace();
        }
    }

    public static void submitAccompaniment(String name, Callback callback) {
        String content = MusicSession.getInstance().getJoinedLines();
        content = content.replaceAll("~", "-").replaceAll("～", "-");
        submitAccompanimentRequest(name, content, MusicSession.getInstance().options, callback);
    }

    /**
     * Same request as submitMusic, but it sends a name in place of the title and leaves out
     * source.
     */
    public static void submitAccompanimentRequest(String name, String content, MusicOptions options, Callback callback) {
        try {
            MusicSession.getInstance().subtitle = "";
            MusicSession.getInstance().content = "";
            LogUtils.logInfo(String.format("url:[%s],title:[%s],content:[%s],source:[%s],genre:[%s],emotion:[%s],rate:[%s]"
                    , "https://api.lyricsapp.example/core/home/index/call", name, content, options.source, options.genre, options.emotion, options.speed));
            OkHttpUtils
                    .get()
                    .url("https://api.lyricsapp.example/core/home/index/call_acc")
                    .addParams("name", name)
                    // 歌词
                    .addParams("content", URLEncoder.encode(content, "utf-8"))
                    .addParams("genre", "" + options.genre)// 风格


                    .addParams("emotion", "" + options.emotion)// 情绪


                    .addParams("rate", "" + options.speed)
                    .build()
                    .readTimeOut(60000)
                    .execute(callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
