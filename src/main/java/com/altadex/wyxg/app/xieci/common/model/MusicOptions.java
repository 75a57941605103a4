package com.altadex.wyxg.app.xieci.common.model;

import java.io.Serializable;

public class MusicOptions implements Serializable {
    /**
     * Sent as the source parameter on song submissions; it starts at 5 and is not reset to another
     * value here.
     */
    public int source = 5;


    public int genre = 0;// 风格

    public int emotion = 0;// 情绪
    /**
     * Unset it stays 0.0 and is sent as the rate parameter in that text form.
     */
    public float speed;// 语速

    // chosen on the song style screen: mood, lead voice and accompaniment pickers, and the rate
    public int moodIndex;
    public int singerIndex;
    public int accompanyId;
    public float ratio;
    // lead voice chosen in the music config popup
    public int musicType;

    @Override
    public String toString() {
        return "MusicOptions{" +
                "source=" + source +
                ", genre=" + genre +
                ", emotion=" + emotion +
                ", speed=" + speed +
                '}';
    }
}
