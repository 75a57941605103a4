/*
 * Handles the reply to an upload made for MixRecordActivity. A success opens ShareActivity with
 * links built from the mix's song code. A failure logs the error and posts a no-network toast to
 * the UI thread. Both paths end by dismissing the activity's loading dialog.
 */
package com.altadex.wyxg.app.record;

import android.content.Intent;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.ui.ShareActivity;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.MusicPlayer;
import com.altadex.wyxg.utils.PreferenceUtils;
import com.altadex.wyxg.utils.UrlUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class UploadCallback extends StringCallback {
    final MixRecordActivity activity;

    UploadCallback(MixRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String obj) {
        openShareActivity(obj);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logInfo("upload mp3 error:" + e.getMessage());
        activity.runOnUiThread(new NoNetworkToast(this));
        activity.loadingDialog.dismiss();
    }

    public void openShareActivity(String response) {
        LogUtils.logInfo("upload mp3 response:" + response);
        Intent intent = new Intent(activity.activity, ShareActivity.class);
        // Saves the current user id under "yanchang_id" before leaving for the share screen.
        PreferenceUtils.putString2(activity.activity, "yanchang_id", UserSession.getSavedUserId());
        ShareActivity.ShareInfo info = new ShareActivity.ShareInfo();
        info.code = UrlUtils.getMp3Url(activity.mixParam.code);
        info.title = activity.mixParam.title;
        // Share links are built from the song code, not from the response body, which is only logged.
        info.mp3Url = UrlUtils.getMp3Url(activity.mixParam.code);
        info.pageUrl = UrlUtils.getPlayPageUrl(activity.mixParam.code);
        info.author = UserSession.getInstance().profile.nickname;
        intent.putExtra("share_info", info);
        // ShareActivity also receives an editable flag, the mix's activity id, and "sing" set to
        // "1".
        intent.putExtra("share_editable", true);
        intent.putExtra("activity_id", activity.mixParam.activityId);
        intent.putExtra("sing", "1");
        this.activity.activity.startActivity(intent);
        // After ShareActivity starts, the loading dialog is closed and the shared MusicPlayer
        // instance is paused.
        this.activity.loadingDialog.dismiss();
        MusicPlayer.getInstance().pause();
    }
}
