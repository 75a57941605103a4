/*
 * Bean for a song list that starts empty rather than null.
 */
package com.altadex.wyxg.app.rank.entity;

import com.altadex.wyxg.app.xieci.engine.entity.SongsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Weekly chart response: the songs in rank order.
 */
public class RankListEntity {
    private List<SongsBean> songs = new ArrayList<>();

    public List<SongsBean> getSongs() {
        return songs;
    }

    public void setSongs(List<SongsBean> songs) {
        this.songs = songs;
    }

    /**
     * SongsBean adds nothing to SongsEntity; it only names the row type of this list.
     */
    public static class SongsBean extends SongsEntity {
    }
}
