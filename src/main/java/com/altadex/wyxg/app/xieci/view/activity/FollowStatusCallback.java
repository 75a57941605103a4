/*
 * Reads the follower list for the artist shown in HomePagePlayActivity and records in the
 * activity's isPlaying field whether the logged-in user follows them. When constructed with
 * shouldToggle, it then flips that field and sends an add-focus or delete-focus request. That
 * request's reply goes to FollowToggleCallback and then FollowToggleResultTask.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import android.text.TextUtils;

import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.utils.ToastUtils;
import com.altadex.wyxg.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FollowStatusCallback extends StringCallback {
    final HomePagePlayActivity activity;
    final boolean shouldToggle;

    FollowStatusCallback(HomePagePlayActivity activity, boolean shouldToggle) {
        this.activity = activity;
        this.shouldToggle = shouldToggle;   // true 时切换关注状态
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    @Override
    public void onError(Request request, Exception exception) {
        ToastUtils.showToast(R.string.no_network_tips);
    }

    public void handleResponse(String response) {
        try {
            ArrayList followerIds = new ArrayList();
            JSONObject json = new JSONObject(response);
            JSONArray jsonArray;
            // Only statuses 0 and -1 carry a usable list; any other status returns here without
            // touching isPlaying.
            if(json.optInt("status") == 0 || json.optInt("status") == -1) {
                jsonArray = json.optJSONArray("items");
                if(jsonArray != null && jsonArray.length() > 0) {
                    for(int i = 0; i < jsonArray.length(); ++i) {
                        String id = jsonArray.optJSONObject(i).optString("follow_id");
                        // Empty ids are skipped and duplicates collapsed, e.g. items with ids a, a
                        // and empty give [a].
                        if(!TextUtils.isEmpty(id) && !followerIds.contains(id)) {
                            followerIds.add(id);
                        }
                    }
                }
            } else {
                return;
            }

            // A logged-out user always counts as not following, even if the saved id appears in
            // the list.
            if(UserSession.isLogined() && followerIds.contains(UserSession.getSavedUserId())) {
                this.activity.isPlaying = true;
            } else {
                this.activity.isPlaying = false;
            }

            if(this.shouldToggle) { // 点击关注时，执行状态的切换，用户已经关注，则点击后取消关注
                // The flag is flipped before the server answers, and that new value chooses the
                // endpoint: true adds the focus, false removes it.
                this.activity.isPlaying = !this.activity.isPlaying;
                OkHttpUtils.get().url((this.activity.isPlaying ? "https://service.songsite.example/core/home/data/addFocus" : "https://service.songsite.example/core/home/data/delFocus"))
                        .addParams("focus_id", this.activity.defaultUserId).addParams("follow_id", UserSession.getSavedUserId())
                        .build().execute(new FollowToggleCallback(this));
            } else if(this.activity.isPlaying) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
