package com.altadex.wyxg.app.homeV2.view;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.homeV2.common.entity.GoodLyricFloorEntity;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Parses the lyric list and hands rendering to the UI thread.
 */
class GoodLyricCallback extends StringCallback {
    final GoodLyricActivity activity;

    GoodLyricCallback(GoodLyricActivity goodLyricActivity) {
        super();
        this.activity = goodLyricActivity;
    }

    @Override
    public void onError(Request request, Exception exception) {
        activity.loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onResponse(String response) {
        parseLyrics(response);
    }

    /**
     * Renders only when the entity and its items are non-null; an empty items list still renders,
     * adding no rows. An unparseable response renders nothing.
     */
    public void parseLyrics(String response) {
        try {
            activity.floorEntity = JSON.parseObject(response, GoodLyricFloorEntity.class);
        } catch (RuntimeException e) {
            return;
        }
        if (activity.floorEntity != null && activity.floorEntity.items != null) {
            activity.runOnUiThread(new ShowFloorsTask(this));
        }
    }
}
