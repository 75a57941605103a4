/*
 * Turns the banner endpoint's JSON reply into the banner floor. Each "items" entry adds its "img"
 * and "url" to the loader's banner lists, the floor takes those lists, and the loader posts a
 * floor update. Request errors are only logged.
 */
package com.altadex.wyxg.app.homeV2;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class BannerCallback extends StringCallback {
    final HomeDataLoader loader;

    BannerCallback(HomeDataLoader homeDataLoader) {
        this.loader = homeDataLoader;
    }

    @Override
    public void onResponse(String response) {
        parseBanners(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logInfo("get banners error:" + e);
    }

    /**
     * Entries are appended and not cleared here, so a second response adds to the lists. A missing
     * key gives an empty string: {"items":[{"img":"a"}]} adds "a" and "". A parse failure ends the
     * loop in the catch, but the floor update below is still posted.
     */
    public void parseBanners(String response) {
        try {
            LogUtils.logInfo("banner:" + response);
            JSONObject jsonObject = new JSONObject(response);
            JSONArray array = jsonObject.optJSONArray("items");
            for (int i = 0; i < array.length(); i++) {
                String imgUrl = array.getJSONObject(i).optString("img");
                String linkUrl = array.getJSONObject(i).optString("url");
                loader.bannerUrls.add(imgUrl);
                loader.bannerLinks.add(linkUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loader.bannerUrls != null) {
            loader.bannerFloor.imgs = loader.bannerUrls;
        }
        if (loader.bannerLinks != null) {
            loader.bannerFloor.urls = loader.bannerLinks;
        }
        loader.postFloorsUpdated();
    }
}
