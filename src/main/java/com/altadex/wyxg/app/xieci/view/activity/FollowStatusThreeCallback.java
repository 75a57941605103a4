/*
 * Turns one follow-list response into the follow state of three image views at once. The response
 * is read as JSON; when its status is 0 or -1, the distinct non-empty follow_id values under items
 * are collected. All three views then get the same image and two tags: play_is_add, true only if a
 * user is logged in and the saved user id is among those ids, and play_add_current_id, set to
 * songId. Other statuses, JSON that fails to parse and network errors leave the views untouched.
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

class FollowStatusThreeCallback extends StringCallback {
    final HomePagePlayActivity activity;
    /**
     * Holds the shareId constructor argument; it is written into each view's play_add_current_id
     * tag in every branch that updates the views.
     */
    final String songId;
    final ImageView thirdView;
    final ImageView secondView;
    final ImageView firstView;

    FollowStatusThreeCallback(final HomePagePlayActivity homePagePlayActivity,
                              final ImageView firstView,
                              final ImageView secondView,
                              final ImageView thirdView,
                              final String shareId) {
        this.activity = homePagePlayActivity;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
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
            // optInt gives 0 when status is missing or not a number, so a response without a
            // status is treated like status 0.
            int status = data.optInt("status");
            if (status == 0 || status == -1) {
                JSONArray jsonArray = data.optJSONArray("items");
                // A missing items key makes optJSONArray return null; both that and an empty array
                // fall to the not-followed branch below.
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String id = jsonArray.optJSONObject(i).optString("follow_id");
                        if (!TextUtils.isEmpty(id)) {
                            // Repeats are skipped, so follow_id values "7", "7", "9" collect as
                            // ["7", "9"]; entries with an empty id are dropped just above.
                            if (!ids.contains(id)) {
                                ids.add(id);
                            }
                        }
                    }
                    // With ids ["7", "9"] and a logged-in saved id of "9", all three views show
                    // play_had_focus and get play_is_add true.
                    if (UserSession.isLogined() && ids.contains(UserSession.getSavedUserId())) {
                        firstView.setImageResource(R.drawable.play_had_focus);
                        secondView.setImageResource(R.drawable.play_had_focus);
                        thirdView.setImageResource(R.drawable.play_had_focus);
                        firstView.setTag(R.id.play_is_add, true);
                        firstView.setTag(R.id.play_add_current_id, songId);
                        secondView.setTag(R.id.play_is_add, true);
                        secondView.setTag(R.id.play_add_current_id, songId);
                        thirdView.setTag(R.id.play_is_add, true);
                        thirdView.setTag(R.id.play_add_current_id, songId);
                    } else {
                        firstView.setImageResource(R.drawable.play_add_focus);
                        secondView.setImageResource(R.drawable.play_add_focus);
                        thirdView.setImageResource(R.drawable.play_add_focus);
                        firstView.setTag(R.id.play_is_add, false);
                        firstView.setTag(R.id.play_add_current_id, songId);
                        secondView.setTag(R.id.play_is_add, false);
                        secondView.setTag(R.id.play_add_current_id, songId);
                        thirdView.setTag(R.id.play_is_add, false);
                        thirdView.setTag(R.id.play_add_current_id, songId);
                    }
                } else {
                    firstView.setImageResource(R.drawable.play_add_focus);
                    secondView.setImageResource(R.drawable.play_add_focus);
                    thirdView.setImageResource(R.drawable.play_add_focus);
                    firstView.setTag(R.id.play_is_add, false);
                    firstView.setTag(R.id.play_add_current_id, songId);
                    secondView.setTag(R.id.play_is_add, false);
                    secondView.setTag(R.id.play_add_current_id, songId);
                    thirdView.setTag(R.id.play_is_add, false);
                    thirdView.setTag(R.id.play_add_current_id, songId);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
