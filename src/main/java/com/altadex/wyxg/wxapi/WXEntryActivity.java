/*
 * Activity WeChat starts with its replies: onCreate and onNewIntent both pass the intent to
 * ShareManager's shared API, which calls onReq or onResp. That API must already be registered, or
 * wxApi is null. A screen sets the static listener through startLogin before the login. onResp
 * then starts the token request asynchronously and finishes at once.
 */
package com.altadex.wyxg.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.altadex.wyxg.utils.share.ShareManager;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * WeChat hands its answers to this activity. A granted login (SendAuth) is exchanged for a token,
 * and WxLoginCallback passes openid and token to the screen that asked.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    static WxAuthCallback wxLoginListener;

    /** Remembers who gets the result of the WeChat login that was just sent. */
    public static void startLogin(WxAuthCallback callback) {
        wxLoginListener = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareManager.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest reply rather than the one that first started
        // the activity.
        setIntent(intent);
        ShareManager.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or failed logins, share results and replies with no listener set only close
        // the activity.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && wxLoginListener != null) {
            OkHttpUtils.get()
                    .url("https://api.weixin.qq.com/sns/oauth2/access_token")
                    .addParams("appid", "YOUR_WX_APP_ID")
                    .addParams("secret", "YOUR_WX_APP_SECRET")
                    .addParams("code", ((SendAuth.Resp) resp).code)
                    .addParams("grant_type", "authorization_code")
                    .build()
                    .execute(new WxLoginCallback(this));
        }
        finish();
    }

    public interface WxAuthCallback {
        void onWxAuthSuccess(String openId, String accessToken);
    }
}
