/*
 * Handles the server's reply to a user-info update. The JSON reply is checked for a status code;
 * on 0 the nickname in the name field and the selected gender code are copied into the UserSession
 * profile, and the activity finishes with RESULT_OK unless isFirst is set. Statuses -1 and 1 and
 * network errors are only logged.
 */
package com.altadex.wyxg.app.login;

import android.app.Activity;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateUserInfoCallback extends StringCallback {
    final UserInfoActivity activity;

    UpdateUserInfoCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("update user error:" + e.getMessage());
    }

    @Override
    public void onResponse(String response) {
        handleUpdateResponse(response);
    }

    public void handleUpdateResponse(String response) {
        LogUtils.logDebug("update user:" + response);
        try {
            JSONObject json = new JSONObject(response);
            // A reply without a status key is ignored, as is any status besides 0, -1 and 1.
            if (json.has("status")) {
                int status = json.optInt("status");
                LogUtils.logInfo("userinfo:" + status);
                if (status == 0) {
                    LogUtils.logDebug("更新用户信息成功");
                    // The nickname is read from the name field when the reply arrives.
                    UserSession.getInstance().profile.nickname = activity.userInfoSetName.getText().toString();
                    UserSession.getInstance().profile.gender = activity.gender;
                    
                    // With isFirst set, the activity stays open and no result is set.
                    if (!activity.isFirst) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                } else if (status == -1) {
                    LogUtils.logDebug("更新失败");
                } else if (status == 1) {
                    LogUtils.logDebug("服务器出错");
                }
            }
        } catch (JSONException e) {
            // A reply that isn't valid JSON is printed and otherwise ignored.
            e.printStackTrace();
        }
    }
}
