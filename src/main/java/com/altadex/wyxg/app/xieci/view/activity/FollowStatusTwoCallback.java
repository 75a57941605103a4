/*
 * Sets the follow state of two image views from one follow-list response. When the parsed status
 * is 0 or -1, the distinct non-empty follow_id values under items are collected. Both views then
 * get play_had_focus and a true play_is_add tag if a user is logged in and the saved user id is
 * among them, and play_add_focus with false otherwise. Both views also get songId as
 * play_add_current_id. Other statuses, parse failures and network errors change nothing.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FollowStatusTwoCallback extends StringCallback {
    final HomePagePlayActivity activity;
    /**
     * Holds the shareId argument; it ends up in each view's play_add_current_id tag in every
     * branch that updates the views.
     */
    final String songId;
    final ImageView secondView;
    final ImageView firstView;

    FollowStatusTwoCallback(final HomePagePlayActivity homePagePlayActivity,
                            final ImageView firstView,
                            final ImageView secondView,
                            final String shareId) {
        this.activity = homePagePlayActivity;
        this.firstView = firstView;
        this.secondView = secondView;
        this.songId = shareId;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        applyFollowState(response);
    }


    public void applyFollowState(String response) {
        LogUtils.logDebug(" personal get others focus:" + response);
        JSONObject data;
        try {
            List<String> ids = new ArrayList<>();
            data = new JSONObject(response);
            // A missing or non-numeric status reads as 0 through optInt and so is treated as a
            // success.
            int status = data.optInt("status");
            if (status == 0 || status == -1) {
                JSONArray jsonArray = data.optJSONArray("items");
                // A null or empty items array goes straight to the not-followed state below.
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String id = jsonArray.optJSONObject(i).optString("follow_id");
                        if (!TextUtils.isEmpty(id)) {
                            // Skips repeats, so follow_id values "3", "3", "5" collect as ["3",
                            // "5"]; empty ids are dropped just above.
                            if (!ids.contains(id)) {
                                ids.add(id);
                            }
                        }
                    }
                    // With ids ["3", "5"] and a logged-in saved id of "5", both views show
                    // play_had_focus and are tagged true.
                    if (UserSession.isLogined() && ids.contains(UserSession.getSavedUserId())) {
                        firstView.setImageResource(R.drawable.play_had_focus);
                        secondView.setImageResource(R.drawable.play_had_focus);
                        firstView.setTag(R.id.play_is_add, true);
                        firstView.setTag(R.id.play_add_current_id, songId);
                        secondView.setTag(R.id.play_is_add, true);
                        secondView.setTag(R.id.play_add_current_id, songId);
                    } else {
                        firstView.setImageResource(R.drawable.play_add_focus);
                        secondView.setImageResource(R.drawable.play_add_focus);
                        firstView.setTag(R.id.play_is_add, false);
                        firstView.setTag(R.id.play_add_current_id, songId);
                        secondView.setTag(R.id.play_is_add, false);
                        secondView.setTag(R.id.play_add_current_id, songId);
                    }

                } else {
                    firstView.setImageResource(R.drawable.play_add_focus);
                    secondView.setImageResource(R.drawable.play_add_focus);
                    firstView.setTag(R.id.play_is_add, false);
                    firstView.setTag(R.id.play_add_current_id, songId);
                    secondView.setTag(R.id.play_is_add, false);
                    secondView.setTag(R.id.play_add_current_id, songId);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
