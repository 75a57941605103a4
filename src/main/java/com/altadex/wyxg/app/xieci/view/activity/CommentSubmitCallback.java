/*
 * Receives the reply to a comment submission started by CommentSubmitRunnable. A status of 0,
 * which includes a missing status, hands off to CommentAddedRunnable on the main thread, and other
 * statuses do nothing. A body that isn't JSON shows a server error toast, and a network failure
 * shows the no-network toast.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.LogUtils;
import com.altadex.wyxg.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CommentSubmitCallback extends StringCallback {
    final CommentSubmitRunnable task;

    CommentSubmitCallback(CommentSubmitRunnable task) {
        this.task = task;
    }

    @Override
    public void onResponse(String response) {
        this.handleResponse(response);
    }

    @Override
    public void onError(Request request, Exception exception) {
        ToastUtils.showToast(R.string.no_network_tips);
    }

    public void handleResponse(String response) {
        LogUtils.logDebug("add comment :" + response);
        try {
            JSONObject json = new JSONObject(response);
            int status = json.optInt("status");
            if(status == 0) {
                this.task.activity.runOnUiThread(new CommentAddedRunnable(this));
            }
        } catch (JSONException e) {
            ToastUtils.showToast(R.string.server_not_response);
            e.printStackTrace();
        }
    }
}
