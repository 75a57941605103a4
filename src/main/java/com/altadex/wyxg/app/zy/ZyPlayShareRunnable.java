/*
 * Launches ShareActivity for the finished song, using the values ZyPlayShareCallback stored.
 * songId serves as both mp3Url and code, singerId serves as pageUrl, and the author is the
 * signed-in user's nickname.
 */
package com.altadex.wyxg.app.zy;

import android.content.Intent;

import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.ui.ShareActivity;
import com.altadex.wyxg.utils.PreferenceUtils;

class ZyPlayShareRunnable implements Runnable {
    final ZyPlayActivity activity;

    ZyPlayShareRunnable(ZyPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.activity, ShareActivity.class);
        // The singer is the template's built-in voice, saved as "-" plus its id.
        PreferenceUtils.saveString(activity.activity, "yanchang_id", "-"+activity.playParam.item.singer);
        ShareActivity.ShareInfo shareInfo = new ShareActivity.ShareInfo();
        shareInfo.mp3Url = activity.songId;
        shareInfo.code = activity.songId;
        shareInfo.editable = activity.playParam.isEditable;
        shareInfo.pageUrl = activity.singerId;
        // The session profile must be non-null here, or this line throws.
        shareInfo.author = UserSession.getInstance().profile.nickname;
        shareInfo.description = activity.playParam.description;
        intent.putExtra("share_info", shareInfo);
        // share_editable is always true, while shareInfo.editable follows playParam.isEditable;
        // "gai" is always "1".
        intent.putExtra("share_editable", true);
        intent.putExtra("gai", "1");
        activity.activity.startActivity(intent);
    }
}
