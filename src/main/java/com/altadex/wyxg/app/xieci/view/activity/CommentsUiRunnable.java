/*
 * Carries the array parsed by CommentsCallback onto the UI thread and passes it, possibly null, to
 * the activity reached through the parent callback.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import org.json.JSONArray;

class CommentsUiRunnable implements Runnable {
    // Shows the loaded comments on the UI thread
    final JSONArray comments;
    final CommentsCallback parent;

    CommentsUiRunnable(CommentsCallback parent, JSONArray comments) {
        this.parent=parent;
        this.comments = comments;
    }

    @Override
    public void run() {
        parent.activity.showComments(comments);
    }
}
