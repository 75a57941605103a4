/*
 * Loads the focus id list for a PersonalFocusFragment. When status is 0 or -1, item ids are merged
 * into the fragment's shared focusIds list, and the adapter receives that list. An
 * UPDATE_FOCUS_NUM event then carries the list size and user id over EventBus. Other statuses and
 * transport errors show toasts through the host activity's runOnUiThread.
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

class FocusListCallback extends StringCallback {

    final PersonalFocusFragment fragment;

    FocusListCallback(PersonalFocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        parseFocusList(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("personal center get focus error");
        fragment.hostActivity.runOnUiThread(new FocusListNoNetworkToast(this));
    }

    public void parseFocusList(String response) {
        LogUtils.logDebug("Personal center get focus:" + response);
        try {
            JSONObject object = new JSONObject(response);
            // Both 0 and -1 count as usable. A -1 reply with no items still refreshes the adapter
            // and posts the current count.
            if (object.optInt("status") == 0 || object.optInt("status") == -1) {
                JSONArray array = object.optJSONArray("items");
                // A missing or empty items array skips the merge and leaves focusIds unchanged.
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        String focus_id = item.optString("focus_id");
                        // Empty ids and ids already in focusIds are skipped, so repeated loads do
                        // not duplicate entries. For example, items "a", "a" and "" add only "a".
                        if (!TextUtils.isEmpty(focus_id) && !fragment.focusIds.contains(focus_id)) {
                            fragment.focusIds.add(focus_id);
                        }
                    }
                }
                fragment.adapter.setFocusIds(fragment.focusIds);
                // The count is sent as a string built from the list size. For example, three
                // stored ids give "3".
                EventBus.getDefault().post(new UserEvent("UPDATE_FOCUS_NUM", "" + fragment.focusIds.size(), fragment.userId));
            } else
                fragment.hostActivity.runOnUiThread(new FocusListServerErrorToast(this));
        } catch (JSONException e) {
            // A body that is not JSON is only logged. No toast is shown and no event is posted.
            e.printStackTrace();
        }
    }
}
