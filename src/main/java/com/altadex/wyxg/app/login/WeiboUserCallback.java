/*
 * Parses a user reply with screen_name, profile_image_url and gender, and stores it on the login
 * activity. It then marks the session as third-party and looks the user up by the given phone;
 * network errors are ignored.
 */
package com.altadex.wyxg.app.login;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.PreferenceUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class WeiboUserCallback extends StringCallback {
    final LoginActivity activity;
    final String phone;

    WeiboUserCallback(LoginActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    @Override
    public void onResponse(String response) {
        parseWeiboUser(response);
    }

    public void parseWeiboUser(String response) {
        try {
            JSONObject obj = new JSONObject(response);

            activity.savedPhone = obj.optString("screen_name");
            activity.savedCode = obj.optString("profile_image_url");
            String gender = obj.optString("gender");
            // "m" becomes 男 and "f" becomes 女; anything else, including the empty string optString
            // returns when absent, leaves savedPassword unchanged.
            switch (gender) {
                case "m":
                    activity.savedPassword = "男";
                    break;
                case "f":
                    activity.savedPassword = "女";
                    break;
                default:
                    break;
            }

            // Unlike ThirdPartyUserCallback, this writes neither the UserSession profile nor
            // userId, so AddUserCallback2 copies the values later and uses 2180 unless userId was
            // already set.
            PreferenceUtils.putBoolean2(activity.activity, "isThird", true);
            activity.fetchUser(phone);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
}
