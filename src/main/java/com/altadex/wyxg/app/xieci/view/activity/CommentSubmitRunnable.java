/*
 * Submits the text in the activity's comment input to the server, rejecting empty input with a
 * toast instead of sending.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.altadex.wyxg.app.login.UserSession;
import com.zhy.http.okhttp.OkHttpUtils;

class CommentSubmitRunnable implements Runnable {
    final HomePagePlayActivity activity;

    CommentSubmitRunnable(HomePagePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(TextUtils.isEmpty(this.activity.commentContent.getText())) {
            Toast.makeText(this.activity, "评论内容为空", Toast.LENGTH_SHORT).show();
        } else {
            // shareTitle keeps the submitted text because CommentAddedRunnable later uses it for
            // the danmaku and the messages, after the input field has been cleared.
            this.activity.shareTitle = this.activity.commentContent.getText().toString();//内容
            // The parent parameter carries commentText only in reply mode; the tag groups the
            // request under the activity's name.
            OkHttpUtils.get().url("https://service.songsite.example/core/home/data/addComments")
                    .addParams("user_id", UserSession.getSavedUserId())
                    .addParams("song_id", this.activity.songInfo.getId())
                    .addParams("parent", this.activity.commentSending ? this.activity.commentText : "")
                    .addParams("content", this.activity.shareTitle).tag("HomePagePlayActivity").build()
                    .execute(new CommentSubmitCallback(this));
        }
    }
}
