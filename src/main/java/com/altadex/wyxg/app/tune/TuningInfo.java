/*
 * Serializable record of a song's title, artist, options, lyric and path. MusicOptions must be
 * serializable too, or writing this object fails.
 */
package com.altadex.wyxg.app.tune;

import com.altadex.wyxg.app.xieci.common.model.MusicOptions;

import java.io.Serializable;

public class TuningInfo implements Serializable{
    public String title;
    public String artist;
    public MusicOptions meta = new MusicOptions();
    public String lyric;
    public String path;
}
