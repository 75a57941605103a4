/*
 * Handles the result of uploading a RecordActivity recording. On success it logs the response,
 * sends a play_share analytics event and stores the saved user id under yanchang_id. It then opens
 * ShareActivity with details from params and pauses the player. On failure it logs the message and
 * posts the no-network toast to the UI thread.
 */
package com.altadex.wyxg.app.record;

import android.content.Intent;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.ui.ShareActivity;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.MusicPlayer;
import com.altadex.wyxg.utils.PreferenceUtils;
import com.altadex.wyxg.utils.UrlUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class UploadMp3Callback extends StringCallback {
    final RecordActivity activity;

    UploadMp3Callback(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        onUploadSuccess(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logInfo("upload mp3 error:" + e.getMessage());
        activity.runOnUiThread(new UploadErrorToastRunnable(this));
    }

    public void onUploadSuccess(String response) {
        LogUtils.logInfo("upload mp3 response:" + response);
        MobclickAgent.onEvent(activity, "play_share");
        Intent intent = new Intent(activity, ShareActivity.class);
        String savedUserId = UserSession.getSavedUserId();
        // Written before startActivity, so the stored id is in place before the share screen is
        // launched.
        PreferenceUtils.putString2(activity.activity, "yanchang_id", savedUserId);

        ShareActivity.ShareInfo shareInfo = new ShareActivity.ShareInfo();
        // code and mp3Url both receive the URL derived from params.songId.
        shareInfo.code = UrlUtils.getMp3Url(activity.params.songId);
        shareInfo.description = activity.params.lyricLines;
        shareInfo.title = activity.params.title;
        shareInfo.mp3Url = UrlUtils.getMp3Url(activity.params.songId);
        // Reads the nickname straight from UserSession's profile, so a logged-in profile must
        // exist here.
        shareInfo.author = UserSession.getInstance().profile.nickname;
        // The extras match Record2UploadMp3Callback key for key; share_editable true and sing "1"
        // are the same for every upload.
        intent.putExtra("share_info", shareInfo);
        intent.putExtra("share_editable", true);
        intent.putExtra("activity_id", activity.activityId);
        intent.putExtra("sing", "1");
        activity.startActivity(intent);
        // Pausing comes after startActivity, stopping the player while the share screen is up.
        MusicPlayer.getInstance().pause();
    }
}
