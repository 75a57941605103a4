/*
 * Single shared holder for the song being written: its name, lyric lines, chosen MusicOptions and
 * the song and share URLs. Screens write into it, NewSong reads it to build a request, and
 * resetAll returns every field to an empty state.
 */
package com.altadex.wyxg.app.xieci.common.utils;

import com.altadex.wyxg.app.xieci.common.constants.MusicOptions;

import java.util.ArrayList;

public class UserLyric {
    private static UserLyric instance;
    public String songName;
    public ArrayList<String> lines = new ArrayList<>();
    public String songUrl;
    public String shareUrl;
    public MusicOptions musicOptions = new MusicOptions();

    private UserLyric(){
        // Starting from resetAll gives the same initial values as a later reset: empty strings, no
        // lines and default options.
        resetAll();
    }

    /**
     * Double-checked creation: the outer check avoids locking once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static UserLyric getInstance() {
        if (null == instance) {
            // 并发处理
            synchronized (UserLyric.class) {
                if (null == instance) {
                    instance = new UserLyric();
                }
            }
        }
        return instance;
    }

    public void resetAll(){
        songName = "";
        // Assigning to str changes only the loop variable, so the entries of lines are removed
        // by the clear below.
        for(String str : lines){
            str = "";
        }
        lines.clear();
        songUrl = "";
        shareUrl = "";

        // A new object is assigned rather than the old one changed, so code still holding the
        // previous MusicOptions keeps its values.
        musicOptions = new MusicOptions();
    }

    /**
     * Joins lines with commas; ["a","b"] gives "a,b," and then "a,b" after the trim, and an empty
     * list gives "".
     */
    public String getContent(){
        StringBuffer sb = new StringBuffer();
        for (String line : lines){
            sb.append(line);
            sb.append(",");
        }

        //删除最后一个逗号
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
}
