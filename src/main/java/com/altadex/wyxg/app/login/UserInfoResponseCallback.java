/*
 * Parses the server's user-profile reply. On status 0 it copies birthday, location, QQ,
 * school/company, signature, WeChat and Weibo into the activity's loaded fields, then posts
 * UserInfoDisplayRunnable to show them; other replies and errors leave the screen unchanged.
 */
package com.altadex.wyxg.app.login;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoResponseCallback extends StringCallback {
    final UserInfoActivity activity;

    UserInfoResponseCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    @Override
    public void onResponse(String response) {
        handleUserInfoResponse(response);
    }

    public void handleUserInfoResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // optInt gives 0 when status is absent, so a reply without it is treated as success.
            if (json.optInt("status") == 0) {
                // optString returns "" for a missing key, so every loaded field is non-null after
                // this block.
                activity.loadedBirthday = json.optString("birthday");
                activity.loadedLocation = json.optString("location");
                activity.loadedQq = json.optString("qq");
                activity.loadedSchoolCompany = json.optString("school_company");
                activity.loadedSignature = json.optString("signature");
                activity.loadedWechat = json.optString("wechat");
                activity.loadedWeibo = json.optString("weibo");

                // The fields are written before the post, so the runnable sees this reply's
                // values.
                activity.runOnUiThread(new UserInfoDisplayRunnable(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
