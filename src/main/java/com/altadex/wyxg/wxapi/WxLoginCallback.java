/*
 * Parses the string body of a login token request as JSON and passes the open id and access token
 * to the static listener held on WXEntryActivity.
 */
package com.altadex.wyxg.wxapi;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the token response. When the request fails, the user is told there is no network and
 * the listener is not called.
 */
class WxLoginCallback extends StringCallback {
    final WXEntryActivity activity;

    WxLoginCallback(WXEntryActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.showToast(R.string.no_network_tips);
    }

    @Override
    public void onResponse(String utfString) {
        handleTokenResponse(utfString);
    }

    public void handleTokenResponse(String message){
        LogUtils.logInfo("get message:"+message);
        JSONObject jsonObect= null;
        try {
            jsonObect = new JSONObject(message);

            String openId=jsonObect.optString("openid");
            String token=jsonObect.optString("access_token");
            String refreshToken=jsonObect.optString("refresh_token");

            // optString returns a default instead of throwing, so absent fields still reach the
            // listener, carrying that default.
            WXEntryActivity.wxLoginListener.onWxAuthSuccess(openId,token);

        } catch (JSONException e) {
            // Only a body that is not valid JSON lands here. The trace is printed and the listener
            // is not called.
            e.printStackTrace();
        }
    }
}
