/*
 * Handles the result of uploading a RecordActivity2 recording. On success it logs the response,
 * records a play_share analytics event, opens ShareActivity with details built from songParam and
 * pauses the player. On failure it logs the message and posts the no-network toast to the UI
 * thread.
 */
package com.altadex.wyxg.app.record;

import android.content.Intent;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.ui.ShareActivity;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.MusicPlayer;
import com.altadex.wyxg.utils.UrlUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class Record2UploadMp3Callback extends StringCallback {
    final RecordActivity2 activity;

    Record2UploadMp3Callback(RecordActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        onUploadSuccess(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logInfo("upload mp3 error:" + e.getMessage());
        activity.runOnUiThread(new Record2UploadErrorToastRunnable(this));
    }

    public void onUploadSuccess(String response) {
        LogUtils.logInfo("upload mp3 response:" + response);
        MobclickAgent.onEvent(activity, "play_share");
        Intent intent = new Intent(activity, ShareActivity.class);

        ShareActivity.ShareInfo shareInfo = new ShareActivity.ShareInfo();
        // code and mp3Url both receive the same URL, derived from the song id.
        shareInfo.code = UrlUtils.getMp3Url(activity.songParam.songId);
        shareInfo.description = activity.songParam.lyric;
        shareInfo.title = activity.songParam.title;
        shareInfo.mp3Url = UrlUtils.getMp3Url(activity.songParam.songId);
        // Reads the nickname straight from UserSession's profile, so a logged-in profile must
        // exist at this point.
        shareInfo.author = UserSession.getInstance().profile.nickname;
        // The extra keys must match the names the share screen reads; share_editable true and sing
        // "1" are the same for every upload.
        intent.putExtra("share_info", shareInfo);
        intent.putExtra("share_editable", true);
        intent.putExtra("activity_id", activity.activityId);
        intent.putExtra("sing", "1");
        activity.startActivity(intent);
        // Pausing comes after startActivity, so the player stops while the share screen is up.
        MusicPlayer.getInstance().pause();
    }
}
