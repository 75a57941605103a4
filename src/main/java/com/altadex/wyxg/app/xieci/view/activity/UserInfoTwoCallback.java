/*
 * Receives a user lookup response, logs it and hands it through the activity's runOnUiThread to
 * UserInfoTwoRunnable. The runnable fills two name views and two avatar views with the same user
 * and tags them with the share id. Errors are only logged.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class UserInfoTwoCallback extends StringCallback {
    final HomePagePlayActivity activity;
    /**
     * Holds the shareId argument; the runnable stores it under play_add_current_id on each view it
     * fills.
     */
    final String songId;
    /**
     * Either name view may be null; both avatar views must be set.
     */
    final TextView secondNameView;
    final TextView nameView;
    final SimpleDraweeView avatarView;
    final SimpleDraweeView secondAvatarView;

    UserInfoTwoCallback(final HomePagePlayActivity activity,
                        final TextView nameView,
                        final TextView secondNameView,
                        final SimpleDraweeView avatarView,
                        final SimpleDraweeView secondAvatarView,
                        final String shareId) {
        this.activity = activity;
        this.nameView = nameView;
        this.secondNameView = secondNameView;
        this.avatarView = avatarView;
        this.secondAvatarView = secondAvatarView;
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
        activity.runOnUiThread(new UserInfoTwoRunnable(this, response));
    }

}
