/*
 * Handles a string HTTP response by parsing it as JSON and, when the object has a non-empty
 * "code", opening the play page for that code. Request failures are only logged.
 */
package com.altadex.wyxg.app.message;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.jump.PageJumper;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class MsgLikeJumpCallback extends StringCallback {
    final MsgLikeActivity activity;
    MsgLikeJumpCallback(MsgLikeActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onResponse(String response) {
        handleCodeResponse((String)response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logInfo("get songInfo error");
    }

    public void handleCodeResponse(String response) {
        LogUtils.logInfo("get songInfo :" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.optString("code");
            // optString returns an empty string for a missing key, so an absent code and an empty
            // code both skip the page jump.
            if(!TextUtils.isEmpty(code)) {
                PageJumper.openPlayPageByCode(activity.activity, code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
