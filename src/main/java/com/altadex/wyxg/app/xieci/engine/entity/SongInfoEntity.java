/*
 * Adds four id strings to LatestEntity and exposes its inherited fields through getters named
 * after the reply's keys.
 */
package com.altadex.wyxg.app.xieci.engine.entity;

import com.altadex.wyxg.app.latest.LatestEntity;

/**
 * One song as getSongByCode returns it: the list row's fields plus the ids of the template, the
 * singer, the lyricist and the composer.
 */
public class SongInfoEntity extends LatestEntity {
    /**
     * The four ids default to an empty string rather than null when the reply omits them.
     */
    public String template_id = "";
    public String yanchang_id = "";
    public String zuoci_id = "";
    public String zuoqu_id = "";

    /**
     * The getters return the inherited fields exactly as parsed, so counts and times stay strings.
     */
    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getPlay_count() {
        return play_count;
    }

    public String getUp_count() {
        return up_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getModify_time() {
        return modify_time;
    }

    public String getCheat_count() {
        return cheat_count;
    }

    public String getIs_recommended() {
        return is_recommended;
    }
}
