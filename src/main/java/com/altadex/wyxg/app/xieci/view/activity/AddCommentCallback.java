/*
 * Handles the server reply after a comment is sent. A reply whose JSON "status" is 0 hands off to
 * CommentInsertTask on the UI thread, which shows the comment in the list. Any other status shows
 * a server error toast, and a network failure shows a connection error toast.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AddCommentCallback extends StringCallback {

    /**
     * Task that sent the request; it gives the callback the activity, whose draft and reply target
     * CommentInsertTask reads later.
     */
    final SendCommentTask sendTask;

    AddCommentCallback(SendCommentTask sendCommentTask) {
        sendTask = sendCommentTask;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        Toast.makeText(sendTask.activity.activity, "网络连接错误", Toast.LENGTH_SHORT).show();
    }

    public void handleResponse(String response) {
        LogUtils.logDebug("add comment :" + response);
        try {
            JSONObject result = new JSONObject(response);
            final int status = result.optInt("status");
            // optInt gives 0 when "status" is missing or not a number, so a body such as "{}"
            // counts as success.
            if (status == 0) {
                sendTask.activity.runOnUiThread(new CommentInsertTask(this));
            } else {
                Toast.makeText(sendTask.activity.activity, "服务器异常，请重试", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
