package com.altadex.wyxg.app.xieci.view.fragment;

import android.content.Intent;

import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.ui.ShareActivity;
import com.altadex.wyxg.app.xieci.common.utils.MusicSession;
import com.altadex.wyxg.utils.UrlUtils;

/**
 * Runs after login: opens the publish screen for the song the audition plays, as the other play
 * screens hand their song to ShareActivity.
 */
class AuditionShareRunnable implements Runnable {
    final AuditionFragment fragment;

    AuditionShareRunnable(AuditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ShareActivity.ShareInfo shareInfo = new ShareActivity.ShareInfo();
        shareInfo.code = MusicSession.getInstance().subtitle;
        shareInfo.mp3Url = UrlUtils.getMp3Url(fragment.fileName);
        shareInfo.pageUrl = UrlUtils.getPlayPageUrl(fragment.fileName);
        shareInfo.title = MusicSession.getInstance().title;
        shareInfo.author = UserSession.getInstance().profile.nickname;
        Intent intent = new Intent(fragment.activity, ShareActivity.class);
        intent.putExtra("share_info", shareInfo);
        intent.putExtra("share_editable", true);
        intent.putExtra("activity_id", fragment.activityId);
        fragment.activity.startActivity(intent);
    }
}
