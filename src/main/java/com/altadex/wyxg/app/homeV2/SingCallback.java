/*
 * URL-decodes the sing-recommendation reply as UTF-8, parses it into a SingFloorEntity and moves
 * its songs into the loader's sing floor before posting a floor update.
 */
package com.altadex.wyxg.app.homeV2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.homeV2.common.entity.SingFloorEntity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class SingCallback extends StringCallback {
    final HomeDataLoader loader;

    SingCallback(HomeDataLoader homeDataLoader) {
        this.loader = homeDataLoader;
    }

    @Override
    public void onResponse(String response) {
        parseSongs(response);
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    public void parseSongs(String response) {
        try {
            // On a malformed percent sequence the assignment never happens, so the raw body is
            // parsed instead. Decoding also turns each '+' into a space, so "a+b" becomes "a b".
            response = URLDecoder.decode(response, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        SingFloorEntity singFloorEntity;
        try {
            // Only JSONException is caught, and the method then returns without posting.
            singFloorEntity = JSON.parseObject(response, SingFloorEntity.class);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (singFloorEntity == null) {
            return;
        }
        loader.singFloor.songs = singFloorEntity.songs;
        loader.postFloorsUpdated();
    }

}
