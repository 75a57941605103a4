/*
 * Parses a song response with fastjson into ZyTempleteEntity.ItemsBean and, when it carries a
 * non-empty time_file, passes that value to the activity's fetchUrl. Errors and responses without
 * one do nothing.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.zy.ZyTempleteEntity;
import com.zhy.http.okhttp.callback.StringCallback;

class SongFileCallback extends StringCallback {
    final HomePagePlayActivity activity;

    SongFileCallback(final HomePagePlayActivity homePagePlayActivity) {
        this.activity = homePagePlayActivity;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        handleSongInfo(response);
    }


    public void handleSongInfo(String response) {
        ZyTempleteEntity.ItemsBean itemResp = JSON.parseObject(response, ZyTempleteEntity.ItemsBean.class);
        // A null parse result or an empty time_file both skip the fetch, so fetchUrl is never
        // given an empty value from here.
        if (itemResp != null && !TextUtils.isEmpty(itemResp.time_file)) {
            String timeFile = itemResp.time_file;
            activity.fetchUrl(timeFile);
        }
    }

}
