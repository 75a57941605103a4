/*
 * Parses the good-lyric endpoint's reply into a GoodLyricFloorEntity, moves its items into the
 * loader's floor and posts a floor update. Request errors are dropped silently.
 */
package com.altadex.wyxg.app.homeV2;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.homeV2.common.entity.GoodLyricFloorEntity;
import com.zhy.http.okhttp.callback.StringCallback;

class GoodLyricCallback extends StringCallback {
    final HomeDataLoader loader;

    GoodLyricCallback(HomeDataLoader homeDataLoader) {
        this.loader = homeDataLoader;
    }

    @Override
    public void onResponse(String response) {
        parseGoodLyric(response);
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    /**
     * An unparseable or empty response is ignored here, and the floors are not posted.
     */
    public void parseGoodLyric(String response) {
        GoodLyricFloorEntity goodLyricFloorEntity;
        try {
            goodLyricFloorEntity = JSON.parseObject(response, GoodLyricFloorEntity.class);
        } catch (RuntimeException e) {
            return;
        }
        if (goodLyricFloorEntity == null) {
            return;
        }
        // The floor's items are replaced by the parsed list reference rather than merged, so each
        // reply overwrites the previous one.
        loader.goodLyricFloor.items = goodLyricFloorEntity.items;
        loader.postFloorsUpdated();
    }
}
