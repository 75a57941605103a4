/*
 * Parses the gedan endpoint's reply with fastjson into a GedanFloorEntity, copies its items into
 * the loader's gedan floor and posts a floor update. Request errors are ignored.
 */
package com.altadex.wyxg.app.homeV2;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.homeV2.common.entity.GedanFloorEntity;
import com.zhy.http.okhttp.callback.StringCallback;

class GedanCallback extends StringCallback {
    final HomeDataLoader loader;

    GedanCallback(HomeDataLoader homeDataLoader) {
        this.loader = homeDataLoader;
    }

    @Override
    public void onResponse(String response) {
        parseGedans(response);
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    public void parseGedans(String response) {
        try {
            // Any parse failure, or a null result failing on getItems, ends in the catch with no
            // update posted.
            GedanFloorEntity gedanFloorEntity = JSON.parseObject(response, GedanFloorEntity.class);
            loader.gedanFloor.setItems(gedanFloorEntity.getItems());
            loader.postFloorsUpdated();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
