/*
 * Receives the song-details reply for one liked card and parses it into a HomeSongEntity. It hands
 * the result to the UI thread by posting a SongInfoRunnable on the card's item view. Errors only
 * log a debug line, so the card keeps whatever it showed before.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.xieci.adapter.HomePageViewHolder;
import com.altadex.wyxg.app.xieci.engine.entity.HomeSongEntity;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class SongInfoCallback extends StringCallback {
    final PersonalLikeAdapter adapter;
    final HomePageViewHolder homeHolder;
    final RecyclerView.ViewHolder holder;

    SongInfoCallback(PersonalLikeAdapter adapter,RecyclerView.ViewHolder holder,HomePageViewHolder homeHolder) {
        this.adapter=adapter;
        this.holder=holder;
        this.homeHolder=homeHolder;
    }

    @Override
    public void onResponse(String response) {
        parseSongInfo(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("personal like get song info error");
    }
    public void parseSongInfo(String response) {
        LogUtils.logDebug("personal like get song info:" + response);
        // If the body does not parse, fastjson throws here and nothing is posted.
        final HomeSongEntity info = JSON.parseObject(response, HomeSongEntity.class);
        // Posting through the item view runs bindSong on the UI thread in a later turn.
        holder.itemView.post(new SongInfoRunnable(this, info));
    }
}
