/*
 * Fetches a MusicItemFragment's song works. The body is parsed with fastjson into a
 * RecommondEntity. The entity is handed to the fragment's postRunnable inside a
 * MusicWorkResultRunnable. Transport errors are only logged.
 */
package com.altadex.wyxg.app.personal.view;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.xieci.engine.entity.RecommondEntity;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class MusicWorkCallback extends StringCallback {

    final MusicItemFragment fragment;

    MusicWorkCallback(MusicItemFragment musicItemFragment) {
        fragment = musicItemFragment;
    }

    @Override
    public void onResponse(String response) {
        parseMusicList(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("get work error");
    }

    public void parseMusicList(String response) {
        LogUtils.logDebug("get work:" + response);
        try {
            RecommondEntity recommondEntity = JSON.parseObject(response,
                    RecommondEntity.class);
            fragment.postRunnable(new MusicWorkResultRunnable(this, recommondEntity));
        } catch (Exception e) {
            // Any parse exception is caught and logged, so no result runnable is posted.
            e.printStackTrace();
        }
    }
}
