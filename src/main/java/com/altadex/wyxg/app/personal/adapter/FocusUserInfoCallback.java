/*
 * Receives a user-info response for one focus row and posts BindFocusUserRunnable on the row's
 * item view, so that parsing and binding both run on the UI thread. A request error is only logged
 * and the row stays unbound.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.support.v7.widget.RecyclerView;

import com.squareup.okhttp.Request;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class FocusUserInfoCallback extends StringCallback {
    final PersonalFocusAdapter adapter;

    final RecyclerView.ViewHolder viewHolder;

    final PersonalFocusAdapter.FocusHolder focusHolder;

    FocusUserInfoCallback(PersonalFocusAdapter adapter, RecyclerView.ViewHolder viewHolder, PersonalFocusAdapter.FocusHolder focusHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.focusHolder = focusHolder;
    }

    @Override
    public void onResponse(String response) {
        handleUserInfo(response);
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.logDebug("get user by id error");
    }

    public void handleUserInfo(final String json) {
        LogUtils.logInfo("get user by id:" + json);
        // The raw JSON is passed on unparsed; a malformed body is caught inside the runnable.
        viewHolder.itemView.post(new BindFocusUserRunnable(this, json));
    }
}
