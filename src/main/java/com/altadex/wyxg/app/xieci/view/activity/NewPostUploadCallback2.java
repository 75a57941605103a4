/*
 * Upload callback for NewPost: any reply sets RESULT_OK and closes the screen, and a network error
 * shows a toast and leaves the screen open.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.app.Activity;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

class NewPostUploadCallback2 extends StringCallback {

    final NewPost post;

    NewPostUploadCallback2(NewPost newPost) {
        post = newPost;
    }

    @Override
    public void onResponse(String response) {
        finishWithResult(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        Toast.makeText(post.activity, "网络连接错误", Toast.LENGTH_SHORT).show();
    }

    public void finishWithResult(String response) {
        // The body is not read, so even a reply that reports a server error still returns
        // RESULT_OK to the caller.
        post.setResult(Activity.RESULT_OK);
        post.finish();
    }
}
