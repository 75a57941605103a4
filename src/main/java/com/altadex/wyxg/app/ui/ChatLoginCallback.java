/*
 * Receives the result of logging in to the chat client. On success it loads the stored groups and
 * conversations into the client and then logs. On failure it logs a fixed line and ignores the
 * error code and message.
 */
package com.altadex.wyxg.app.ui;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.altadex.wyxg.utils.LogUtils;

/**
 * 登录聊天的回调
 */
class ChatLoginCallback implements EMCallBack {

    final SplashActivity activity;

    ChatLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // ** manually load all local groups and conversation
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();

        LogUtils.logDebug("main", "登录聊天服务器成功！");
    }

    /**
     * Progress updates are ignored; only the final success or error is acted on.
     */
    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.logDebug("main", "登录聊天服务器失败！");
    }
}
