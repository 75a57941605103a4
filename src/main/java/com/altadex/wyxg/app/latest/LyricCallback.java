/*
 * Handles the HTTP reply that holds one entry's lyric. The text after the first colon is stored on
 * the entity, and a LyricUpdater is posted to the row's view so the text view is changed on the UI
 * thread rather than on OkHttp's callback thread.
 */
package com.altadex.wyxg.app.latest;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.altadex.wyxg.utils.LogUtils;

import java.io.IOException;

class LyricCallback implements Callback {
    final LatestHolder holder;
    final LatestEntity entity;

    LyricCallback(LatestHolder holder, LatestEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override public void onFailure(Request request, IOException e) {
    }

    @Override public void onResponse(Response response) throws IOException {
        String lyric = response.body().string();
        try {
            if (lyric.contains(":")){
                // For "a:b:c" this gives "b". For "a:" the split has one element, so [1] throws
                // and the catch logs the body.
                entity.lyric = lyric.split(":")[1];
                holder.itemView.post(new LyricUpdater(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug("格式错误："+lyric);
        }
    }
}
