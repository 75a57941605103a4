/*
 * Holds the three integer choices for a generated song: voice, genre and mood. Nested classes
 * supply the allowed codes, and NewSong sends each field as a request parameter.
 */
package com.altadex.wyxg.app.xieci.common.constants;

public class MusicOptions {
    /**
     * Defaults are source 5, genre 0 and emotion 0; fields are plain ints and are not checked
     * against the constant ranges.
     */
    public int source = Source.YUJIE; // 主唱音色
    public int genre = Genre.LIUXING; // 风格
    public int emotion = Emotion.HAPPY; // 心情

    /**
     * Voice codes run from 0 to 5; there are no gaps.
     */
    public static class Source {
        public static final int LUOLI = 0; // 萝莉
        public static final int NUONAN = 1; // 糯男
        public static final int ZHENGTAI = 2; // 正太
        public static final int WAWA = 3; // 娃娃
        public static final int SHAONV = 4; // 少女
        public static final int YUJIE = 5; // 御姐
    }

    public static class Genre {
        public static final int LIUXING = 0;
        public static final int YAOGUN = 1;
        public static final int MINYAO = 2;
        public static final int DIANZI = 3;
    }

    public static class Emotion {
        public static final int HAPPY = 0;
        public static final int SORROW = 1;
    }

    /**
     * Used in debug logging; prints the raw numeric codes.
     */
    @Override
    public String toString() {
        return "MusicOptions{" +
                "source=" + source +
                ", genre=" + genre +
                ", emotion=" + emotion +
                '}';
    }
}
