/*
 * Turns the comment box into a reply to one comment. On click it reads the author name from that
 * comment's row view and shows it as the hint. It sets commentSending and stores the name and
 * comment id in commentText and searchText on HomePagePlayActivity. It opens the soft keyboard
 * only if the box is not focused yet.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.altadex.wyxg.R;

class ReplyClickListener implements android.view.View.OnClickListener {
    // Switches the comment input to reply mode for the clicked comment
    final String commentId;
    final View commentView;
    final HomePagePlayActivity activity;

    ReplyClickListener(HomePagePlayActivity activity, View commentView, String commentId) {
        this.activity = activity;
        this.commentView = commentView;
        this.commentId = commentId;
    }

    @Override
    public void onClick(View v) {
        // The name is read from the row at click time, so it reflects the view's current text, not
        // the text it had when the listener was made.
        String targetUserName = ((TextView) commentView
                .findViewById(R.id.cur_comment_user_name)).getText()
                .toString();
        activity.commentContent.setHint("回复 " + targetUserName);
        activity.commentSending = true;
        activity.commentText = targetUserName;
        activity.searchText = commentId;
        // Focus and the keyboard are requested only when the box is unfocused, so later clicks
        // just update the hint and fields.
        if (!activity.commentContent.isFocused()) {
            activity.commentContent.setFocusableInTouchMode(true);
            activity.commentContent.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(activity.commentContent, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
