/*
 * Handles the server reply to the add-user request sent by RegisterActivity.registerUser: it logs
 * the body, opens UserInfoActivity carrying the phone, and closes the registration screen.
 */
package com.altadex.wyxg.app.login;

import android.content.Intent;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class AddUserCallback extends StringCallback {
    final RegisterActivity activity;
    final String phone;

    AddUserCallback( RegisterActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onResponse(String response) {
        handleAddUserResponse(response);
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    /**
     * The body is only logged, never parsed, so every delivered response leads on to
     * UserInfoActivity.
     */
    public void handleAddUserResponse(String response) {
        LogUtils.logDebug("add user:" + response);
        Intent intent = new Intent(activity.activity, UserInfoActivity.class);
        intent.putExtra("phone", phone);
        activity.activity.startActivity(intent);
        // finish runs after startActivity, so the registration form leaves the back stack once the
        // next screen is open.
        activity.finish();
    }
}
