/*
 * Receives a user lookup response as text and hands it to CommentUserRunnable through the
 * activity's runOnUiThread, so the gender icon, name and avatar views passed in are updated on the
 * UI thread. Failures are only logged and leave the views as they were.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class CommentUserCallback extends StringCallback {
    final HomePagePlayActivity activity;
    /**
     * Text appended after the name together with a reply label; when it is empty, only the name is
     * shown.
     */
    final String songId;
    final ImageView genderView;
    final SimpleDraweeView avatarView;
    final TextView nameView;

    CommentUserCallback(final HomePagePlayActivity activity,
                        final ImageView genderView,
                        final TextView nameView,
                        final String songId,
                        final SimpleDraweeView avatarView) {
        this.activity = activity;
        this.genderView = genderView;
        this.nameView = nameView;
        this.songId = songId;
        this.avatarView = avatarView;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("get user by id error");
    }

    @Override
    public void onResponse(String response) {
        showCommentUser(response);
    }


    public void showCommentUser(String response) {
        activity.runOnUiThread(new CommentUserRunnable(this, response));
    }

}
