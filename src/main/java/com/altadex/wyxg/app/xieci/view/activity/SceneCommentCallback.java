/*
 * Loads scene comments for MusicSceneDetailActivity. The body is parsed with fastjson into
 * MSComment. With status 0, its items are appended to the activity's comments list and a
 * SceneCommentRunnable is posted to the activity's handler to push the list into the adapter.
 * Other statuses do nothing, and network errors show a toast.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.app.xieci.engine.entity.MSComment;
import com.zhy.http.okhttp.callback.StringCallback;

class SceneCommentCallback extends StringCallback {
    //get scene comments
    final MusicSceneDetailActivity activity;

    SceneCommentCallback(MusicSceneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleSceneComments(response);
    }

    public void handleSceneComments(String responseText) {
        MSComment orders = JSON.parseObject(
                responseText, MSComment.class);
        int status = orders.status;
        if (status == 0) {
            // addAll appends, so repeated responses build up in the same list.
            activity.comments.addAll(orders.items);
            activity.handler.post(new SceneCommentRunnable(this));
        }
    }

    @Override
    public void onError(
            Request request, Exception e) {
        Toast.makeText(activity.activity, "网络连接错误", Toast.LENGTH_SHORT)
                .show();
    }
}
