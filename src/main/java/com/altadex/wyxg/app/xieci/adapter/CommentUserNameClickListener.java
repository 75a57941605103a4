/*
 * Turns a tap on a comment into a reply to its author by passing the comment's user name to the
 * adapter's callback.
 */
package com.altadex.wyxg.app.xieci.adapter;

import android.view.View;

import com.altadex.wyxg.app.xieci.engine.entity.MSCommentDetail;

class CommentUserNameClickListener implements View.OnClickListener {
    final MSDetailAdapter adapter;
    final MSCommentDetail comment;

    CommentUserNameClickListener(MSDetailAdapter adapter, MSCommentDetail comment) {
        this.adapter = adapter;
        this.comment = comment;
    }


    @Override
    public void onClick(View view) {
        adapter.callback.onReply(comment.user_name);
    }
}
