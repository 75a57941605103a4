/*
 * Fetches the liked list for a PersonalLikeFragment. The body is parsed with fastjson into a
 * LikeResultEntity and passed through LikeResultEntity.filter. The result is then handed to the
 * fragment's postRunnable inside a LikeResultRunnable. Transport errors are only logged.
 */
package com.altadex.wyxg.app.personal.view;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.personal.common.entity.LikeResultEntity;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class LikeListCallback extends StringCallback {

    final PersonalLikeFragment fragment;

    LikeListCallback(PersonalLikeFragment personalLikeFragment) {
        fragment = personalLikeFragment;
    }

    @Override
    public void onResponse(String response) {
        parseLikeList(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("get work error");
    }

    public void parseLikeList(String response) {
        LogUtils.logDebug("get work:" + response);
        try {
            LikeResultEntity entity = JSON.parseObject(response,
                    LikeResultEntity.class);
            entity = LikeResultEntity.filter(entity);
            fragment.postRunnable(new LikeResultRunnable(this, entity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
