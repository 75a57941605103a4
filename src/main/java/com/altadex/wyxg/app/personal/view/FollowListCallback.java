/*
 * Loads the follow id list for a PersonalFolllowFragment. When status is 0 or -1, item ids are
 * merged into the fragment's followIds list, and the adapter receives that list. A
 * UDPATE_FOLLOW_NUM event then carries the list size and user id over EventBus. Other statuses
 * show a toast through runOnUiThread, while transport errors are only logged.
 */
package com.altadex.wyxg.app.personal.view;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.personal.common.UserEvent;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FollowListCallback extends StringCallback {

    final PersonalFolllowFragment fragment;

    FollowListCallback(PersonalFolllowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        parseFollowList(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("get follow list error");
    }

    public void parseFollowList(String response) {
        LogUtils.logDebug("get follow list :" + response);
        try {
            JSONObject object = new JSONObject(response);
            // Both 0 and -1 are accepted. With -1 and no items, the adapter still gets the current
            // list and the count is still posted.
            if (object.optInt("status") == 0 || object.optInt("status") == -1) {
                JSONArray array = object.optJSONArray("items");
                // A null or empty items array skips the merge and leaves followIds unchanged.
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        String follow_id = item.optString("follow_id");
                        // Blank ids and ids already present are skipped, so reloading never
                        // duplicates. For example, items "u1", "u1" and "" add only "u1".
                        if (!TextUtils.isEmpty(follow_id) && !fragment.followIds.contains(follow_id)) {
                            fragment.followIds.add(follow_id);
                        }
                    }
                }
                fragment.adapter.setFollowIds(fragment.followIds);
                // The count goes out as text. For example, two stored ids give "2".
                EventBus.getDefault().post(new UserEvent("UDPATE_FOLLOW_NUM",""+fragment.followIds.size(),fragment.userId));
            } else
            {
                fragment.hostActivity.runOnUiThread(new FollowListServerErrorToast(this));
            }
        } catch (JSONException e) {
            // A body that is not JSON is only logged. No toast is shown and no event is posted.
            e.printStackTrace();
        }
    }
}
