/*
 * Runs on the UI thread after the server accepts a comment and adds that comment to the list
 * without reloading it. It reads the saved draft and the reply target, clears and unfocuses the
 * input, hides the keyboard, scrolls the list, and then resets the reply target.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.xieci.engine.entity.MSCommentDetail;

import java.text.SimpleDateFormat;
import java.util.Date;

class CommentInsertTask implements Runnable {

    final AddCommentCallback callback;

    CommentInsertTask(AddCommentCallback addCommentCallback) {
        callback = addCommentCallback;
    }

    @Override
    public void run() {
        // The entry is built on the device from the session profile, so it matches the posted
        // comment only in author, text and parent.
        MSCommentDetail detail = new MSCommentDetail();
        detail.user_name = UserSession.getInstance().profile.nickname;
        detail.phone = UserSession.getInstance().profile.phone;
        detail.content = callback.sendTask.activity.draft;
        detail.gender = UserSession.getInstance().profile.gender;
        // The local clock gives the time, for example "2016-03-05 14:07:09" in the pattern below,
        // not a time from the server.
        detail.create_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                new Date(System.currentTimeMillis()));

        // The reply target is read here, before it is cleared at the end, so a reply keeps its
        // parent.
        detail.parent = callback.sendTask.activity.replyTarget;
        callback.sendTask.activity.etComment.setText("");
        callback.sendTask.activity.adapter.addComment(detail);

        callback.sendTask.activity.etComment.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) callback.sendTask.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(callback.sendTask.activity.ll_send_com.getWindowToken(), 0);
        callback.sendTask.activity.rlvMSDetail.smoothScrollToPosition(1);
        // Resetting to "" means the next comment is sent with an empty parent unless a new reply
        // target is chosen.
        callback.sendTask.activity.replyTarget = "";
    }
}
