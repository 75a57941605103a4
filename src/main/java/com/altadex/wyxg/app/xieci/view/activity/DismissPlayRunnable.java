package com.altadex.wyxg.app.xieci.view.activity;

import com.altadex.wyxg.app.login.UserSession;

/**
 * Runs the follow-up to a flower gift: sends a type "5" message about the current song, shows a
 * flower danmaku under the user's nickname, then closes the share popup.
 */
class DismissPlayRunnable implements Runnable {
    final HomePagePlayActivity activity;

    DismissPlayRunnable(HomePagePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.sendMessage(this.activity.defaultUserId, "5", this.activity.songInfo.getId(), "", this.activity.songInfo.getTitle());
        // Reads the profile nickname directly, so a logged-in profile must exist when this runs.
        this.activity.sendFlowerDanmaku(UserSession.getInstance().profile.nickname, 1);
        // The popup may already have been dismissed by the user, and DismissListener then cleared
        // the field.
        if (this.activity.sharePopup != null) {
            this.activity.sharePopup.dismiss();
        }
    }
}
