/*
 * Receives a user lookup response, logs it and hands it through the activity's runOnUiThread to
 * UserInfoOneRunnable. The runnable fills one name view and one avatar and tags both with the
 * share id. Errors are only logged.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class UserInfoOneCallback extends StringCallback {
    final HomePagePlayActivity activity;
    /**
     * Holds the shareId argument; UserInfoOneRunnable stores it under the play_add_current_id tag.
     */
    final String songId;
    final TextView nameView;
    final SimpleDraweeView avatarView;

    UserInfoOneCallback(final HomePagePlayActivity activity,
                        final TextView nameView,
                        final SimpleDraweeView avatarView,
                        final String shareId) {
        this.activity = activity;
        this.nameView = nameView;
        this.avatarView = avatarView;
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
        activity.runOnUiThread(new UserInfoOneRunnable(this, response));
    }

}
