/*
 * Receives one user lookup response and hands it through the activity's runOnUiThread to
 * UserInfoThreeRunnable. The runnable copies the same name and avatar into three name views and
 * three avatar views and tags all of them with the share id. Errors are only logged and leave the
 * views as they were.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class UserInfoThreeCallback extends StringCallback {
    final HomePagePlayActivity activity;
    /**
     * Holds the shareId argument; the runnable stores it under the play_add_current_id tag of
     * every view it fills.
     */
    final String songId;
    /**
     * The three name views may be null; the three avatar views are used without checks and must be
     * set.
     */
    final TextView secondNameView;
    final TextView nameView;
    final TextView thirdNameView;
    final SimpleDraweeView avatarView;
    final SimpleDraweeView secondAvatarView;
    final SimpleDraweeView thirdAvatarView;

    UserInfoThreeCallback(final HomePagePlayActivity activity,
                          final TextView nameView,
                          final TextView secondNameView,
                          final TextView thirdNameView,
                          final SimpleDraweeView avatarView,
                          final SimpleDraweeView secondAvatarView,
                          final SimpleDraweeView thirdAvatarView,
                          final String shareId) {
        this.activity = activity;
        this.nameView = nameView;
        this.secondNameView = secondNameView;
        this.thirdNameView = thirdNameView;
        this.avatarView = avatarView;
        this.secondAvatarView = secondAvatarView;
        this.thirdAvatarView = thirdAvatarView;
        this.songId = shareId;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("get user by id error");
    }

    @Override
    public void onResponse(String response) {
        showUserInfo(response);
    }


    public void showUserInfo(String response) {
        LogUtils.logDebug("get user by id:" + response);
        activity.runOnUiThread(new UserInfoThreeRunnable(this, response));
    }

}
