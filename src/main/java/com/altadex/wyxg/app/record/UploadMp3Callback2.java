/*
 * Handles the reply to an MP3 upload request for RecordAuditionActivity. Any response body counts
 * as success: it is logged, a play_share analytics event is sent, ShareActivity opens with a
 * ShareInfo built from the activity's song fields, and the shared MusicPlayer is paused. A request
 * error logs the message and shows the no-network toast.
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

class UploadMp3Callback2 extends StringCallback {
    final RecordAuditionActivity activity;

    UploadMp3Callback2(RecordAuditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String string) {
        handleUploadResponse(string);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logInfo("upload mp3 error:" + e.getMessage());
        // Routing through runOnUiThread keeps the toast on the UI thread, whichever thread
        // delivers the error.
        activity.runOnUiThread(new NoNetworkToastTask(this));
    }

    public void handleUploadResponse(String string) {
        LogUtils.logInfo("upload mp3 response:" + string);
        MobclickAgent.onEvent(activity, "play_share");
        Intent intent = new Intent(activity, ShareActivity.class);
        ShareActivity.ShareInfo info = new ShareActivity.ShareInfo();
        // code holds the MP3 URL built from songCode, while mp3Url takes the activity's own
        // musicUrl.
        info.code = UrlUtils.getMp3Url(activity.songCode);
        info.title = activity.songTitle;
        info.mp3Url = activity.musicUrl;
        info.pageUrl = activity.shareUrl;
        // Assumes a logged-in session, because profile is dereferenced with no null check.
        info.author = UserSession.getInstance().profile.nickname;
        intent.putExtra("share_info", info);
        intent.putExtra("share_editable", true);
        intent.putExtra("activity_id", activity.activityId);
        intent.putExtra("sing", "1");
        activity.startActivity(intent);
        MusicPlayer.getInstance().pause();
    }
}
