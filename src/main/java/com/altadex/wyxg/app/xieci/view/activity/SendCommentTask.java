/*
 * Sends the typed comment for the current post. It checks that the input is not empty and keeps
 * the text in the activity's draft. It then makes a GET request with the user, post, reply target
 * and content, and AddCommentCallback handles the reply.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.altadex.wyxg.app.login.UserSession;
import com.zhy.http.okhttp.OkHttpUtils;

class SendCommentTask implements Runnable {

    final MusicSceneDetailActivity activity;

    SendCommentTask(MusicSceneDetailActivity musicSceneDetailActivity) {
        activity = musicSceneDetailActivity;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(activity.etComment.getText())) {
            Toast.makeText(activity, "评论内容为空", Toast.LENGTH_SHORT).show();
        } else {
            // The draft is kept because CommentInsertTask later builds the shown comment from it,
            // not from the input field.
            activity.draft = activity.etComment.getText().toString();
            // replyTarget is sent as parent; CommentInsertTask resets it to "" after a comment is
            // accepted.
            OkHttpUtils.get().url("https://service.example/core/home/data/addPostComments")
                    .addParams("user_id", UserSession.getSavedUserId())
                    .addParams("post_id", activity.postDetails.id)
                    .addParams("parent", activity.replyTarget)
                    .addParams("content", activity.draft)
                    .build().execute(new AddCommentCallback(this));
        }
    }
}
