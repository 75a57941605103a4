/*
 * Turns a reply listing users into danmaku: for each entry of the items array, its user_name and
 * its index are passed to HomePagePlayActivity.sendFlowerDanmaku.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UserNamesCallback extends StringCallback {
    final HomePagePlayActivity activity;

    UserNamesCallback(HomePagePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        parseUserNames(response);
    }

    /**
     * A failed request sends no danmaku.
     */
    @Override
    public void onError(Request request, Exception e) {
    }

    public void parseUserNames(String json) {
        LogUtils.logInfo(json);
        try {
            JSONObject data1 = new JSONObject(json);
            // getJSONArray and getString throw on an absent key, which ends the loop. Names
            // already sent stay sent, and the exception is only printed.
            JSONArray array = data1.getJSONArray("items");
            for (int i = 0; i < array.length(); i++) {
                JSONObject data = array.getJSONObject(i);
                String userName = data.getString("user_name");
                this.activity.sendFlowerDanmaku(userName, i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
