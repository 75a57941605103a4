/*
 * Handles the reply to a follow-list request for HomePagePlayActivity and sets the follow button's
 * icon and two view tags from it. The reply is read as JSON. If the current user's saved id is
 * among the items' follow_id values, the button shows the followed icon and play_is_add becomes
 * true. Otherwise it shows the add icon and play_is_add becomes false. Whenever an icon is set,
 * play_add_current_id is set to the id given at construction.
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

class FocusStatusCallback extends StringCallback {
    final HomePagePlayActivity activity;
    final String currentId;
    final ImageView view;

    FocusStatusCallback(HomePagePlayActivity activity, ImageView iv_play_add_focus, String current_Id) {
        this.activity = activity;
        this.view = iv_play_add_focus;
        this.currentId = current_Id;
    }

    @Override
    public void onResponse(String response) {
        handleFocusResponse(response);
    }

    /**
     * A failed request leaves the button's icon and tags as they were.
     */
    @Override
    public void onError(Request request, Exception e) {
    }

    public void handleFocusResponse(String json) {
        LogUtils.logDebug(" personal get others focus:" + json);
        try {
            List<String> follow_ids = new ArrayList<>();
            JSONObject resultJson = new JSONObject(json);
            // Only status 0 or -1 is handled; any other status changes nothing, and neither does a
            // JSONException.
            if (resultJson.optInt("status") == 0 || resultJson.optInt("status") == -1) {
                JSONArray items = resultJson.optJSONArray("items");
                if (items != null && items.length() > 0) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject jsonObject = items.optJSONObject(i);
                        String follow_id = jsonObject.optString("follow_id");
                        // Empty ids and repeats are skipped, so follow_ids holds distinct
                        // non-empty values.
                        if (!TextUtils.isEmpty(follow_id) && !follow_ids.contains(follow_id)) {
                            follow_ids.add(follow_id);
                        }
                    }
                    // A user who is not logged in always gets the add icon, even when the saved id
                    // would match.
                    if (UserSession.isLogined() && follow_ids.contains(UserSession.getSavedUserId())) {
                        this.view.setImageResource(R.drawable.play_had_focus);
                        this.view.setTag(R.id.play_is_add, true);
                        this.view.setTag(R.id.play_add_current_id, this.currentId);
                        return;
                    }
                    this.view.setImageResource(R.drawable.play_add_focus);
                    this.view.setTag(R.id.play_is_add, false);
                    this.view.setTag(R.id.play_add_current_id, this.currentId);
                    return;
                }
                // Reached when items is absent or empty: with no entries the button shows the add
                // state.
                this.view.setImageResource(R.drawable.play_add_focus);
                this.view.setTag(R.id.play_is_add, false);
                this.view.setTag(R.id.play_add_current_id, this.currentId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
