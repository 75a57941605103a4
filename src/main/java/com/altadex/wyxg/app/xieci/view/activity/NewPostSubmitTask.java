/*
 * Checks the post text before submitting. An empty field shows an "empty content" toast, and any
 * other text goes to NewPost.submitPost.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.text.TextUtils;
import android.widget.Toast;

class NewPostSubmitTask implements Runnable {

    final NewPost post;

    NewPostSubmitTask(NewPost newPost) {
        post = newPost;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty is true only for a null or zero-length text, so text made only of
        // spaces still gets submitted.
        if (TextUtils.isEmpty(post.etNewPost.getText())) {
            Toast.makeText(post, "发表内容为空", Toast.LENGTH_SHORT).show();
        } else {
            post.submitPost();
        }
    }
}
