/*
 * Receives the QQ profile after authorization and keeps nickname, gender and avatar URL on the
 * login activity. It then flags the session as third-party and looks the user up by the given
 * phone; errors and cancellation are ignored.
 */
package com.altadex.wyxg.app.login;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.PreferenceUtils;

import org.json.JSONObject;

class QqLoginListener implements IUiListener {
    final LoginActivity activity;
    final String phone;

    QqLoginListener(LoginActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onComplete(Object response) {

        JSONObject obj = (JSONObject) response;
        LogUtils.logInfo("qq:" + obj.toString());

        // These three fields carry nickname, gender and avatar until AddUserCallback2 forwards
        // them to UserInfoActivity.
        activity.savedPhone = obj.optString("nickname");
        activity.savedPassword = obj.optString("gender");
        activity.savedCode = obj.optString("figureurl_qq_1");

        UserSession.getInstance().profile.profileImageUrl = activity.savedCode;

        PreferenceUtils.putBoolean2(activity.activity, "isThird", true);

        activity.fetchUser(phone);
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }
}
