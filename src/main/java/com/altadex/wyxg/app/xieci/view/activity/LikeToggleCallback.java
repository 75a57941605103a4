/*
 * Handles the reply to the add- or delete-like request sent by LikeStatusCallback, reading isLiked
 * from that callback's activity. After any reply that parses as JSON it reloads the song, whatever
 * the status. When the new state is liked, it also sends a message to the song's owner. Network
 * errors are logged and shown as a toast on the main thread.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class LikeToggleCallback extends StringCallback {
    final LikeStatusCallback likeStatusCallback;

    LikeToggleCallback(LikeStatusCallback likeStatusCallback) {
        this.likeStatusCallback = likeStatusCallback;
    }

    @Override
    public void onResponse(String response) {
        this.handleResponse(response);
    }

    @Override
    public void onError(Request request, Exception exception) {
        LogUtils.logDebug("like:" + this.likeStatusCallback.activity.isLiked + " error");
        this.likeStatusCallback.activity.runOnUiThread(new LikeToggleErrorToast(this));
    }

    public void handleResponse(String response) {
        LogUtils.logDebug("like:" + this.likeStatusCallback.activity.isLiked + " result:" + response);

        try {
            JSONObject json = new JSONObject(response);
            int status = json.optInt("status");
            if(status != 0) {
            }

            // 加载歌曲
            this.likeStatusCallback.activity.loadSong();

            // 点赞时发喵消息
            if(this.likeStatusCallback.activity.isLiked) {
                // Unliking sends no message; only the liked state reaches this call.
                this.likeStatusCallback.activity.sendMessage(this.likeStatusCallback.activity.songInfo.getUser_id(), "0",
                        this.likeStatusCallback.activity.songInfo.getId(), "", this.likeStatusCallback.activity.songTitle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
