/*
 * Opens the personal page of a comment's author when the bound view is tapped, using the adapter's
 * context and the user id of the comment captured when the listener was built.
 */
package com.altadex.wyxg.app.xieci.adapter;

import android.view.View;

import com.altadex.wyxg.app.jump.PageJumper;
import com.altadex.wyxg.app.xieci.engine.entity.MSCommentDetail;

class CommentUserIdClickListener implements View.OnClickListener {
    final MSDetailAdapter adapter;
    final MSCommentDetail comment;

    CommentUserIdClickListener(MSDetailAdapter adapter, MSCommentDetail comment) {
        this.adapter = adapter;
        this.comment = comment;
    }


    @Override
    public void onClick(View view) {
        PageJumper.openPersonalCenterById(adapter.context, comment.user_id);
    }
}
