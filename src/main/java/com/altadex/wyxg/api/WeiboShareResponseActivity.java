/*
 * Receives the result of a Weibo share. The share API's handleWeiboResponse reads the launching or
 * new intent and calls back onResponse on this activity, which logs the error code and finishes.
 * The activity also finishes whenever it is paused.
 */
package com.altadex.wyxg.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.share.WeiboShare;

public class WeiboShareResponseActivity extends Activity implements IWeiboHandler.Response {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WeiboShare's api must already be set up when this activity starts, because it is used
        // without a null check.
        WeiboShare.getInstance().api.handleWeiboResponse(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WeiboShare.getInstance().api.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse response) {
        LogUtils.logDebug("Weibo share response: " + response.toString());
        // Codes 0, 1 and 2 log as OK, cancel and fail; any other code is logged only in the full
        // response line above.
        switch (response.errCode) {
            case 0:
                LogUtils.logDebug(" weibo share ERR_OK");
                break;
            case 1:
                LogUtils.logDebug(" weibo share ERR_CANCEL");
                break;
            case 2:
                LogUtils.logDebug(" weibo share ERR_FAIL");
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        finish();
    }
}
