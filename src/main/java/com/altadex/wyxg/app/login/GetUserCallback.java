/*
 * Parses a user record fetched by phone, copies it into the shared UserSession profile, and
 * reports to an optional SessionListener. Status 0 fills the profile and calls onSessionChanged(0,
 * profile). Status -1 calls onSessionCleared and -2 calls onSessionReady. Any other status or bad
 * JSON notifies no one. Request errors are only logged, so the listener never hears about them.
 */
package com.altadex.wyxg.app.login;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * function：处理获取到的用户信息
 */
final class GetUserCallback extends StringCallback {
    final String phone;
    /**
     * May be null; every notification checks it first.
     */
    final UserSession.SessionListener callback;

    GetUserCallback(String phone, UserSession.SessionListener callback) {
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        parseUser(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("Login" + " get user:" + e.getMessage());
    }

    public void parseUser(String response) {
        LogUtils.logDebug("Login" + " getUser");
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing status reads as 0 through optInt, so it is handled as a found user.
            int status = jsonObject.optInt("status");
            if (status == 0) {
                // The singleton profile is changed field by field, and absent keys overwrite
                // earlier values with optString's default. Readers therefore see a full record
                // only after this block.
                UserSession.getInstance().profile.phone = phone;
                String gender = jsonObject.optString("gender");
                // Gender is copied only when it is exactly "0" or "1"; any other value keeps the
                // profile's previous gender.
                if ("0".equals(gender) ||
                        "1".equals(gender)) {
                    UserSession.getInstance().profile.gender = gender;
                }
                UserSession.getInstance().profile.nickname = jsonObject.optString("name");
                UserSession.getInstance().profile.id = jsonObject.optString("id");
                UserSession.getInstance().profile.password = jsonObject.optString("password");
                UserSession.getInstance().profile.birthday = jsonObject.optString("birthday");
                UserSession.getInstance().profile.location = jsonObject.optString("location");
                UserSession.getInstance().profile.qq = jsonObject.optString("qq");
                UserSession.getInstance().profile.schoolCompany = jsonObject.optString("school_company");
                UserSession.getInstance().profile.signature = jsonObject.optString("signature");
                UserSession.getInstance().profile.wechat = jsonObject.optString("wechat");
                UserSession.getInstance().profile.weibo = jsonObject.optString("weibo");
                // The listener is told only after every field is written.
                if (callback != null) {
                    callback.onSessionChanged(0, UserSession.getInstance().profile);
                }
            } else if (-1 == status) {
                if (callback != null) {
                    callback.onSessionCleared();
                }
            } else if (-2 == status) {
                if (callback != null) {
                    callback.onSessionReady();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
