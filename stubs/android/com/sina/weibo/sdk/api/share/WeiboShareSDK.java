/*
 * Part of the Weibo SDK stand-in (see auth.sso.SsoHandler): sharing. The stand-in acts as an installed Weibo
 * client: a sent request is kept in `sent` (a test can read it) and answered with success (errCode 0) to the
 * app's activity for the action ACTION_SDK_REQ_ACTIVITY, which hands it to handleWeiboResponse.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WeiboShareSDK {
    public static final String ACTION_SDK_REQ_ACTIVITY = "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY";
    public static final List<BaseRequest> sent = new CopyOnWriteArrayList<>();
    private static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    private static final String EXTRA_TRANSACTION = "_weibo_transaction";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new StandInApi();
    }

    private static class StandInApi implements IWeiboShareAPI {
        /**
         * Unlike the Weibo SDK, which checks the device, this stub always reports the Weibo client
         * as installed and supporting the API, and getWeiboAppSupportAPI gives a fixed value.
         */
        @Override
        public boolean registerApp() {
            return true;
        }

        @Override
        public boolean isWeiboAppInstalled() {
            return true;
        }

        @Override
        public boolean isWeiboAppSupportAPI() {
            return true;
        }

        @Override
        public int getWeiboAppSupportAPI() {
            return 10351;
        }

        @Override
        public boolean sendRequest(final Activity activity, BaseRequest request) {
            sent.add(request);
            final Intent intent = new Intent(ACTION_SDK_REQ_ACTIVITY).setPackage(activity.getPackageName())
                    .putExtra(EXTRA_ERR_CODE, 0).putExtra(EXTRA_TRANSACTION, request.transaction);
            new Handler(Looper.getMainLooper()).post(() -> activity.startActivity(intent));
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) return false;
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
            response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResponse(response);
            return true;
        }
    }
}
