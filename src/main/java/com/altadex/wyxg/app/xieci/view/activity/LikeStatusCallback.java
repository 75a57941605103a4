/*
 * Works out whether the current user likes the song shown in HomePagePlayActivity, using the liked
 * song ids the server returns, and stores the answer in isLiked. Without shouldToggle it only
 * refreshes the like icon. With it, it flips isLiked and sends an add- or delete-like request
 * whose reply goes to LikeToggleCallback. Network errors show a no-network toast on the main
 * thread.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LikeStatusCallback extends StringCallback {
    final HomePagePlayActivity activity;
    final boolean shouldToggle;

    LikeStatusCallback(HomePagePlayActivity activity, boolean shouldToggle) {
        this.activity = activity;
        this.shouldToggle = shouldToggle;   // true用户点赞时更改状态
    }

    @Override
    public void onResponse(String response) {
        this.handleResponse(response);
    }

    @Override
    public void onError(Request request, Exception exception) {
        LogUtils.logDebug("get like by user id error");
        this.activity.runOnUiThread(new LikeStatusErrorToast(this));
    }

    public void handleResponse(String response) {
        LogUtils.logInfo("get like by user id: " + UserSession.getSavedUserId());
        LogUtils.logInfo("get like by user id: " + response);

        try {
            JSONObject json = new JSONObject(response);
            JSONArray list = json.optJSONArray("items");
            // The list is rebuilt on every reply, so ids from an earlier reply never linger; a
            // missing items array leaves it empty and the song counts as not liked.
            this.activity.songIds = new ArrayList();
            if(list != null) {
                for (int i = 0; i < list.length(); ++i) {
                    if (null != this.activity.songIds) {
                        // If an entry isn't an object, getJSONObject throws and the catch below
                        // ends the whole handling, leaving isLiked and the icon unchanged.
                        this.activity.songIds.add(list.getJSONObject(i).optString("song_id"));
                    }
                }
            }
            if(this.activity.songIds.contains(this.activity.songInfo.getId())) {
                this.activity.isLiked = true;
            } else {
                this.activity.isLiked = false;
            }

            if(this.shouldToggle) {
                // The flag is flipped before the request, e.g. a liked song becomes false and
                // selects the delete-like endpoint; a failed request leaves the flipped value in
                // place.
                if(this.activity.isLiked) {
                    this.activity.isLiked = false;
                } else {
                    this.activity.isLiked = true;
                }

                OkHttpUtils.get().url((this.activity.isLiked ? "https://service.songsite.example/core/home/data/addLike" : "https://service.songsite.example/core/home/data/delLike"))
                        .addParams("user_id", UserSession.getSavedUserId())
                        .addParams("song_id", this.activity.songInfo.getId())
                        .tag("HomePagePlayActivity")
                        .build()
                        .execute(new LikeToggleCallback(this));
            } else {
                this.activity.runOnUiThread(new LikeIconRunnable(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
