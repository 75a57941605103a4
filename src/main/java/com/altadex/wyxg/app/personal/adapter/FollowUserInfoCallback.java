/*
 * Receives a user-info response for one follow row and posts BindFollowUserRunnable on the row's
 * item view, so that parsing and binding both run on the UI thread. A request error is only logged
 * and the row stays unbound.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.support.v7.widget.RecyclerView;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class FollowUserInfoCallback extends StringCallback {
    final PersonalFollowAdapter adapter;

    final RecyclerView.ViewHolder viewHolder;

    final PersonalFollowAdapter.FollowHolder followHolder;

    FollowUserInfoCallback(PersonalFollowAdapter adapter, RecyclerView.ViewHolder viewHolder, PersonalFollowAdapter.FollowHolder followHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.followHolder = followHolder;
    }

    @Override
    public void onResponse(String response) {
        handleFollowUserInfo(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("get user by id error");
    }

    public void handleFollowUserInfo(final String json) {
        LogUtils.logDebug("get user by id:" + json);
        // The raw JSON is passed on unparsed; a malformed body is caught inside the runnable.
        viewHolder.itemView.post(new BindFollowUserRunnable(this, json));
    }
}
