/*
 * Parses a third-party profile reply (nickname, sex, headimgurl) and keeps the values on the login
 * activity and in the UserSession profile. It then marks the session as third-party and looks the
 * user up by the id it was built with. Network errors are ignored.
 */
package com.altadex.wyxg.app.login;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.PreferenceUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ThirdPartyUserCallback extends StringCallback {
    final LoginActivity activity;
    final String phone;

    ThirdPartyUserCallback(LoginActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    @Override
    public void onResponse(String response) {
        parseUserInfo(response);
    }

    public void parseUserInfo(String response) {
        try {
            JSONObject obj = new JSONObject(response);

            activity.savedPhone = obj.optString("nickname");

            // sex 1 maps to 男 and 2 to 女; any other value, including a missing field read as 0,
            // keeps the previous savedPassword.
            int gender = obj.optInt("sex");
            switch (gender) {
                case 1:
                    activity.savedPassword = "男";
                    break;
                case 2:
                    activity.savedPassword = "女";
                    break;
                default:
                    break;
            }
            activity.savedCode = obj.optString("headimgurl");

            UserSession.getInstance().profile.profileImageUrl = activity.savedCode;
            UserSession.getInstance().profile.genderText = activity.savedPassword;
            UserSession.getInstance().profile.nickname = activity.savedPhone;
            UserSession.getInstance().profile.isThirdParty = true;

            // Setting userId makes later UserInfoActivity launches use request code 2181 instead
            // of 2180.
            activity.userId = phone;

            PreferenceUtils.putBoolean2(activity.activity, "isThird", true);
            activity.fetchUser(phone);

        } catch (JSONException e) {
            // On bad JSON nothing is stored and fetchUser is not called.
            e.printStackTrace();

        }
    }
}
