/*
 * Bean for a song list reply: a status string, and the songs, which start as an empty list until a
 * reply fills them.
 */
package com.altadex.wyxg.app.xieci.engine.entity;

import java.util.ArrayList;

/**
 * Shape of a song list response (getTuijian, a user's works).
 */
public class RecommondEntity {
    public String status;
    public ArrayList<HomeSongEntity> songs = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public ArrayList<HomeSongEntity> getSongs() {
        return songs;
    }
}
