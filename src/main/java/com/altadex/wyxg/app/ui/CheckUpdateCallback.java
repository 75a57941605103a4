/*
 * Decides where the splash screen goes once the update check returns. Every outcome first records
 * endTime on the activity. The activity then either shows the update dialog with the returned APK
 * URL or continues through navigateNext.
 */
package com.altadex.wyxg.app.ui;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测更新的回调
 */
class CheckUpdateCallback extends StringCallback {

    final SplashActivity activity;

    CheckUpdateCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.endTime = System.currentTimeMillis();

        activity.navigateNext();
    }

    @Override
    public void onResponse(String response) {
        handleUpdateResult(response);
    }

    public void handleUpdateResult(final String response) {
        LogUtils.logDebug("check update result:" + response);
        activity.endTime = System.currentTimeMillis();

        // Network errors, unparsable JSON and a missing or empty "apk" field all end in
        // navigateNext. For example, {} or {"apk":""} makes optString return an empty string, so
        // the splash continues instead of prompting.
        try {
            String apkUrl = new JSONObject(response).optString("apk");
            if (TextUtils.isEmpty(apkUrl)) {
                activity.navigateNext();
            } else {
                activity.showUpdateDialog(apkUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.navigateNext();
        }
    }
}
