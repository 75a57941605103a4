/*
 * Updates the comment section on the main thread after the server has accepted a new comment,
 * reaching HomePagePlayActivity through the callback's submit task. It reads the text still held
 * in the input field and in shareTitle, and inserts a new comment row at the top. It then clears
 * the input, refreshes the comment count and sends notification messages through the activity.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.MusicPlayer;

class CommentAddedRunnable implements Runnable {
    final CommentSubmitCallback callback;

    CommentAddedRunnable(CommentSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // A danmaku of the new comment is shown only for a top-level comment, not a reply, and
        // only while music is playing.
        if(!this.callback.task.activity.commentSending && MusicPlayer.getInstance().isPlaying()) {
            this.callback.task.activity.sendOwnDanmaku(this.callback.task.activity.shareTitle);
        }

        View commentView = LayoutInflater.from(this.callback.task.activity.activity).inflate(R.layout.item_play_comment, (ViewGroup)null, false);
        // Inflating with a null parent drops the layout's root params, so match_parent width and
        // wrap_content height are set here.
        commentView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Index 0 puts the newest comment above the existing ones.
        this.callback.task.activity.commentContainer.addView(commentView, 0);
        ImageView genderIcon = (ImageView)commentView.findViewById(R.id.gender_icon);
        TextView userName = (TextView)commentView.findViewById(R.id.comment_user_name);
        SimpleDraweeView userHeader = (SimpleDraweeView)commentView.findViewById(R.id.comment_user_header);
        // When replying, the parent comment text is passed along; otherwise an empty string.
        this.callback.task.activity.loadUserInfo(UserSession.getSavedUserId(), this.callback.task.activity.commentSending?this.callback.task.activity.commentText:"", genderIcon, userName, userHeader);
        TextView commentTime = (TextView)commentView.findViewById(R.id.comment_time);
        commentTime.setText("1秒前");
        TextView commentContent = (TextView)commentView.findViewById(R.id.comment_content);
        // The input text must be copied into the row before the next line clears the field, or the
        // row would be blank.
        commentContent.setText(this.callback.task.activity.commentContent.getText().toString());
        this.callback.task.activity.commentContent.setText("");
        this.callback.task.activity.commentContent.clearFocus();
        // The empty-list placeholder is removed only if it is still attached, and before the count
        // below, so it is never counted as a comment.
        if(this.callback.task.activity.emptyComment.getParent() != null) {
            this.callback.task.activity.commentContainer.removeView(this.callback.task.activity.emptyComment);
        }

        // The count equals the container's children, e.g. two existing comments plus this one
        // shows 3.
        this.callback.task.activity.commentTv.setText(this.callback.task.activity.commentContainer.getChildCount() + "");
        if(this.callback.task.activity.commentSending) {
            this.callback.task.activity.sendMessage(this.callback.task.activity.searchText, "3", this.callback.task.activity.songInfo.getId(), this.callback.task.activity.shareTitle, this.callback.task.activity.songTitle);
            LogUtils.logInfo("userid1:" + this.callback.task.activity.shareTitle);
        }

        this.callback.task.activity.sendMessage(this.callback.task.activity.songInfo.getUser_id(), "1", this.callback.task.activity.songInfo.getId(), this.callback.task.activity.shareTitle, this.callback.task.activity.songTitle);
        LogUtils.logInfo("userid:" + this.callback.task.activity.shareTitle);
    }
}
