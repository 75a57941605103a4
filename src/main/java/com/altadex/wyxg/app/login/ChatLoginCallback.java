/*
 * Completion listener for the Hyphenate chat login: on success it loads the locally stored groups
 * and conversations into memory, and on failure it only logs.
 */
package com.altadex.wyxg.app.login;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.altadex.wyxg.utils.LogUtils;

class ChatLoginCallback implements EMCallBack {
    final LoginActivity activity;

    ChatLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {

        // ** manually load all local groups and conversations
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();

        LogUtils.logDebug("main", "登录聊天服务器成功！");
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(int code, String message) {
        // This only logs: nothing is retried and the user is not told.
        LogUtils.logDebug("main", "登录聊天服务器失败！");

    }
}
