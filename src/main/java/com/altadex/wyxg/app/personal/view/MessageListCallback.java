/*
 * Handles the inbox reply for MessageActivity. On success it stores the raw "items" array on the
 * activity, then parses the same text again with fastjson into MsgInfo rows. It installs a fresh
 * MsgAdapter and shows the empty layout when there are no rows. A network error only shows a toast
 * and leaves the list as it was.
 */
package com.altadex.wyxg.app.personal.view;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.message.MsgAdapter;
import com.altadex.wyxg.app.message.MsgInfo;
import com.altadex.wyxg.app.personal.common.entity.MsgEntity;
import com.altadex.wyxg.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the inbox: the raw items that the row taps read, and the rows themselves.
 */
class MessageListCallback extends StringCallback {
    final MessageActivity activity;

    MessageListCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.showToast(R.string.no_network_tips);
    }

    @Override
    public void onResponse(String response) {
        try {
            // If the body is not a JSON object, the JSONException return leaves messages, adapter
            // and empty layout unchanged. A missing "items" key sets messages to null.
            activity.messages = new JSONObject(response).optJSONArray("items");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // A reply with no items becomes an empty list, so MsgAdapter never receives null and the
        // empty layout shows.
        List<MsgInfo> items = JSON.parseObject(response, MsgEntity.class).items;
        if (items == null) {
            items = new ArrayList<>();
        }
        // Each reply gets a new adapter, which replaces the previous rows instead of appending to
        // them.
        activity.adapter = new MsgAdapter(activity, items);
        activity.messageList.setAdapter(activity.adapter);
        activity.emptyLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
