package com.altadex.wyxg.app.zy;

import android.content.Intent;

import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.ui.ShareActivity;
import com.altadex.wyxg.utils.PreferenceUtils;

/**
 * Starts the share screen with the current song, editability and description.
 */
class ZyPlayShareRunnable implements Runnable {
    final ZyPlayActivity activity;

    ZyPlayShareRunnable(ZyPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.activity, ShareActivity.class);
        // The saved id is the item's string form prefixed with "-".
        PreferenceUtils.saveString(activity.activity, "yanchang_id", "-"+activity.playParam.item);
        ShareActivity.ShareInfo shareInfo = new ShareActivity.ShareInfo();
        shareInfo.url = activity.songId;
        shareInfo.editable = activity.playParam.isEditable;
        shareInfo.shareUrl = activity.singerId;
        // Requires a logged-in profile; a null profile throws here.
        shareInfo.author = UserSession.getInstance().profile.nickname;
        shareInfo.description = activity.playParam.description;
        intent.putExtra("share_info", shareInfo);
        intent.putExtra("share_editable", true);
        intent.putExtra("gai", "1");
        activity.activity.startActivity(intent);
    }
}
