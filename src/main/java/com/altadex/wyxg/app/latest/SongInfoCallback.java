/*
 * Fills one placeholder LatestEntity from GexingTuijianFragment with the song info reply for its
 * code, then redraws that fragment's whole list.
 */
package com.altadex.wyxg.app.latest;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.xieci.engine.entity.SongInfoEntity;
import com.zhy.http.okhttp.callback.StringCallback;

class SongInfoCallback extends StringCallback {
    final GexingTuijianFragment fragment;
    final LatestEntity entity;

    SongInfoCallback(GexingTuijianFragment target, LatestEntity entity) {
        this.fragment = target;
        this.entity = entity;
    }

    /**
     * On error the entry keeps its empty-string defaults, so its row stays blank.
     */
    @Override
    public void onError(Request request, Exception e) {

    }

    @Override
    public void onResponse(String response) {
        fillEntity(response);
    }

    public void fillEntity(String response) {
        SongInfoEntity songInfo = JSON.parseObject(response, SongInfoEntity.class);
        // Nothing is changed when the reply does not parse into an object.
        if (songInfo == null) {
            return;
        }
        this.entity.code = songInfo.getCode();
        this.entity.id = songInfo.getId();
        this.entity.user_id = songInfo.getUser_id();
        this.entity.is_recommended = songInfo.getIs_recommended();
        this.entity.create_time = songInfo.getCreate_time();
        this.entity.modify_time = songInfo.getModify_time();
        this.entity.play_count = songInfo.getPlay_count();
        this.entity.cheat_count = songInfo.getCheat_count();
        this.entity.up_count = songInfo.getUp_count();
        // Goes through the setter so the name gets emoji shortcode replacement.
        this.entity.setUser_name(songInfo.getUser_name());
        this.entity.title = songInfo.getTitle();
        this.entity.sing=songInfo.sing;
        // Lyric and tag are not copied, so LatestHolder fetches the lyric itself and picks the
        // icon from gai and sing.
        this.entity.gai=songInfo.gai;

        this.fragment.adapter.notifyDataSetChanged();
    }
}
