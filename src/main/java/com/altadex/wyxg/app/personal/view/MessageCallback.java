package com.altadex.wyxg.app.personal.view;

import com.alibaba.fastjson.JSON;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.personal.common.entity.MsgEntity;
import com.altadex.wyxg.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class MessageCallback extends StringCallback {
    final MessageFragment fragment;

    MessageCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        ToastUtils.showToast(R.string.no_network_tips);
    }

    @Override
    public void onResponse(String response) {
        parseResponse(response);
    }

    /**
     * Replaces the fragment's message list with the parsed items and classifies them on the
     * callback thread, then posts the reload through the handler. An empty response parses to a
     * null msgEntity and leaves the list as it was.
     */
    public void parseResponse(String resResult) {
        fragment.msgEntity = JSON.parseObject(resResult, MsgEntity.class);
        if (fragment.msgEntity == null) return;
        fragment.messages.clear();
        fragment.messages = fragment.msgEntity.items;
        fragment.classifyMessages(fragment.messages);
        fragment.handler.post(new ReloadRunnable(this));
    }
}
