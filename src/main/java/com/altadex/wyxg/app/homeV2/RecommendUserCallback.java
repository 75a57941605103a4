/*
 * Parses the recommended-writers reply into the one-slot array the loader created, copies its
 * items into the loader's hot-writer floor, and posts a floor update whether or not parsing
 * worked.
 */
package com.altadex.wyxg.app.homeV2;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.homeV2.common.entity.HotWriterFloorEntity;
import com.zhy.http.okhttp.callback.StringCallback;

class RecommendUserCallback extends StringCallback {
    final HomeDataLoader loader;
    final HotWriterFloorEntity[] result;

    RecommendUserCallback(HomeDataLoader homeDataLoader, HotWriterFloorEntity[] asList) {
        this.loader = homeDataLoader;
        this.result = asList;
    }

    @Override
    public void onResponse(String response) {
        parseRecommendUser(response);
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    public void parseRecommendUser(String response) {
        try {
            result[0] = JSON.parseObject(response, HotWriterFloorEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result[0] != null) {
            loader.hotWriterFloor.items = result[0].items;
        }
        // Posted even after a failed parse, so the view redraws with the hot-writer floor
        // unchanged.
        loader.postFloorsUpdated();
    }
}
