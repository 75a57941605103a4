/*
 * Reacts to the server's reply to an add-user request. It opens UserInfoActivity for a result,
 * passing the phone and the profile values the login screen stored, and copies those values into
 * the shared UserSession profile.
 */
package com.altadex.wyxg.app.login;

import android.content.Intent;
import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class AddUserCallback2 extends StringCallback {
    final LoginActivity activity;
    final String phone;

    AddUserCallback2(LoginActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    @Override
    public void onResponse(String response) {

        // The response body is only logged, and the next screen opens whatever the reply contains.
        launchUserInfo(response);
    }

    public void launchUserInfo(String response) {
        LogUtils.logDebug("add user:" + response);

        Intent intent = new Intent(activity.activity, UserInfoActivity.class);
        intent.putExtra("phone", phone);
        // savedPhone, savedPassword and savedCode are sent as name, gender and image, matching how
        // QqLoginListener, ThirdPartyUserCallback and WeiboUserCallback fill them.
        intent.putExtra("name", activity.savedPhone);
        intent.putExtra("gender", activity.savedPassword);
        intent.putExtra("profile_image_url", activity.savedCode);

        UserSession.getInstance().profile.profileImageUrl = activity.savedCode;
        UserSession.getInstance().profile.nickname = activity.savedPhone;
        UserSession.getInstance().profile.genderText = activity.savedPassword;
        // The request code is 2180 when userId is empty and 2181 otherwise; ThirdPartyUserCallback
        // sets userId, so that path gets 2181.
        activity.startActivityForResult(intent, TextUtils.isEmpty(activity.userId) ? 2180 : 2181);
    }
}
