/*
 * Reads another user's follow ids and posts the outcome through the fragment's postRunnable. With
 * status 0 or -1, the follow_id values go into a new list, which is passed to a FocusStateUpdater.
 * Other statuses post a ServerErrorToast. Transport errors are ignored.
 */
package com.altadex.wyxg.app.personal.view;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OthersFocusCallback extends StringCallback {

    final PersonalCenterFragment fragment;

    OthersFocusCallback(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        parseOthersFocus(response);
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    public void parseOthersFocus(String response) {
        LogUtils.logDebug(" personal get others focus:" + response);
        try {
            // A new list is built for each response, so ids never accumulate across calls.
            ArrayList<String> strings = new ArrayList<>();
            JSONObject object = new JSONObject(response);
            if (object.optInt("status") == 0 || object.optInt("status") == -1) {
                JSONArray array = object.optJSONArray("items");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        // Values are read from the follow_id key.
                        String focus_id = item.optString("follow_id");
                        // Empty and repeated ids are dropped. For example, items "x", "x" and ""
                        // yield the list ["x"].
                        if (!TextUtils.isEmpty(focus_id) && !strings.contains(focus_id)) {
                            strings.add(focus_id);
                        }
                    }
                }
                // The list is posted even when it is empty, for example when items is missing.
                fragment.postRunnable(new FocusStateUpdater(this, strings));
            } else
            {
                fragment.postRunnable(new ServerErrorToast(this));
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged. Nothing is posted, not even the error toast.
            e.printStackTrace();
        }
    }
}
