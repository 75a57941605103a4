/*
 * Handles the getUser reply during login and branches on its status field. Status 0 stores the
 * account in UserSession and preferences, starts the chat login, then either closes the login
 * screen or opens UserInfoActivity to finish the profile. Status -1 marks a first run and
 * registers the phone, and -2 shows a server-unavailable toast. Network errors and unparsable JSON
 * are only logged.
 */
package com.altadex.wyxg.app.login;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.PreferenceUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class GetUserCallback2 extends StringCallback {
    final LoginActivity activity;
    final String phone;

    GetUserCallback2(LoginActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    //网络访问失败后的回调
    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("Login get user:" + e.getMessage());
    }

    //网络访问成功后的回调
    @Override
    public void onResponse(String response) {

        parseUserResponse(response);
    }

    public void parseUserResponse(String response) {
        // the response carries the password, so it is not logged
        LogUtils.logDebug("Login getUser");

        try {
            JSONObject obj = new JSONObject(response);
            LogUtils.logInfo("qq:" + obj.optInt("status"));

            // optInt yields 0 when status is absent or not numeric, so such a reply takes the
            // success branch.
            int code = obj.optInt("status");
            if (0 == code) {
                // Phone, the logged-in flag and id are persisted before the profile fields, so
                // UserSession.isLogined is true from here on.
                UserSession.savePhone(phone);

                UserSession.setLoggedIn(true);
                UserSession.saveUserId(obj.optString("id"));
                UserSession.getInstance().profile.phone = phone;
                String gender = obj.optString("gender");
                // Only "0" or "1" overwrite the gender; any other value keeps the previous one,
                // which isProfileComplete then checks.
                if ("0".equals(gender) || "1".equals(gender)) {
                    UserSession.getInstance().profile.gender = gender;
                }
                UserSession.getInstance().profile.nickname = obj.optString("name");
                UserSession.getInstance().profile.id = obj.optString("id");
                UserSession.getInstance().profile.password = obj.optString("password");

                // The chat login starts before the next screen is chosen, in both the complete and
                // the incomplete case.
                activity.loginHuanxin();

                //login success
                if (UserSession.getInstance().isProfileComplete()) {

                    // The cancel callback runs before finish; when it is UserSession, a pending
                    // action from runAfterLogin fires here.
                    if (activity.cancelCallback != null) {
                        activity.cancelCallback.onCancel();
                    }
                    activity.finish();
                } else {
                    //info not complete, go userinfo
                    Intent intent = new Intent(activity.activity, UserInfoActivity.class);
                    intent.putExtra("phone", phone);
                    // for a result, so that the login finishes once the profile is saved
                    activity.startActivityForResult(intent, TextUtils.isEmpty(activity.userId) ? 2180 : 2181);
                }
            } else if (-1 == code) {
                //new user, register
                PreferenceUtils.putBoolean2(activity.activity, "isFirst", true);

                LogUtils.logDebug("用户不存在，新增用户");

                activity.registerUser2(phone, "000");
            } else if (-2 == code) {
                //server not work.
                Toast.makeText(activity, activity.getString(R.string.server_not_response), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Every session write comes after parsing succeeds, and the opt calls don't throw, so
            // malformed JSON leaves the session untouched.
            e.printStackTrace();

        }
    }
}
