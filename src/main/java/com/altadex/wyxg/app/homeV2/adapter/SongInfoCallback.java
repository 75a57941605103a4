/*
 * Fetch handler for one topic row. It parses the song-info reply and, when that yields an entity,
 * posts a SongInfoUpdater to the row's view so its text fields are filled on the UI thread.
 */
package com.altadex.wyxg.app.homeV2.adapter;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.xieci.engine.entity.SongInfoEntity;
import com.zhy.http.okhttp.callback.StringCallback;

class SongInfoCallback extends StringCallback {
    final TopicAdapter adapter;
    final RecyclerView.ViewHolder holder;

    SongInfoCallback(TopicAdapter topicAdapter, RecyclerView.ViewHolder holder) {
        this.adapter = topicAdapter;
        this.holder = holder;
    }

    @Override
    public void onResponse(String response) {
        parseSongInfo(response);
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    public void parseSongInfo(String response) {
        // Parse exceptions are not caught here and propagate out of this method.
        final SongInfoEntity songInfoEntity = JSON.parseObject(response, SongInfoEntity.class);
        if (songInfoEntity == null) {
            return;
        }
        holder.itemView.post(new SongInfoUpdater(this,songInfoEntity));
    }
}
