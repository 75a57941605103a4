/*
 * Holds one shared song draft for the process: the title, the lyric lines, the subtitle and
 * content text, and the MusicOptions sent with a request. MusicRequests reads the lines and
 * options from it and empties subtitle and content each time it sends.
 */
package com.altadex.wyxg.app.xieci.common.utils;

import com.altadex.wyxg.app.xieci.common.model.MusicOptions;

import java.util.ArrayList;

@Deprecated
public class MusicSession {

    public String title;
    public String subtitle;
    public String content;

    public ArrayList<String > lines = new ArrayList<>();
    public MusicOptions options = new MusicOptions();
    private static MusicSession instance;
    private MusicSession() {
        reset();
    }

    public static MusicSession getInstance() {
        if (instance == null) {
            synchronized (MusicSession.class) {
                if (instance == null) {
                    instance = new MusicSession();
                }
            }
        }
        return instance;
    }

    public void reset() {
        title = "";
        for(String line:lines) {
        }

        subtitle = "";
        content = "";
        // Options go back to the MusicOptions defaults, such as source 5.
        options = new MusicOptions();
    }

    public String getJoinedLines() {
        StringBuffer buffer = new StringBuffer();
        for(String _line:lines) {
            buffer.append(_line);
            buffer.append(",");
        }

        // Drops the trailing comma: the lines "a" and "b" give "a,b", and an empty list gives an
        // empty string.
        if(buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length()-1);
        }
        return buffer.toString();
    }
}
