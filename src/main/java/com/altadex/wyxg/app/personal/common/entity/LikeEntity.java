/*
 * Holds only the song id of a like; the underscore in the accessor names lets fastjson map them to
 * the reply's song_id key.
 */
package com.altadex.wyxg.app.personal.common.entity;

/** One like of the getLikeByuserId reply (fastjson bean). */
public class LikeEntity {
    private String song_id;

    public String getSong_id() {
        return song_id;
    }

    public void setSong_id(String song_id) {
        this.song_id = song_id;
    }
}
