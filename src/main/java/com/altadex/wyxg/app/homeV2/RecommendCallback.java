/*
 * Parses the recommended-songs reply into a RecommondEntity. When it holds songs, they become the
 * loader's hot-song floor and a floor update is posted.
 */
package com.altadex.wyxg.app.homeV2;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.xieci.engine.entity.RecommondEntity;
import com.zhy.http.okhttp.callback.StringCallback;

class RecommendCallback extends StringCallback {
    final HomeDataLoader loader;

    RecommendCallback(HomeDataLoader homeDataLoader) {
        this.loader = homeDataLoader;
    }

    @Override
    public void onResponse(String response) {
        parseRecommend(response);
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    public void parseRecommend(String response) {
        try {
            RecommondEntity recommondEntity = JSON.parseObject(response, RecommondEntity.class);
            // An empty or missing song list leaves the hot-song floor as it was and posts nothing.
            // A null parse result throws here and is swallowed below.
            if (recommondEntity.songs == null || recommondEntity.songs.size() <= 0) {
                return;
            }
            loader.hotSongFloor.songs = recommondEntity.songs;
            loader.postFloorsUpdated();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
