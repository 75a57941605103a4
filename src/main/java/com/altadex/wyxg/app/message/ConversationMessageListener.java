/*
 * Receives new-message callbacks for EmActivity and hands a ReloadRunnable to runOnUiThread, so
 * the conversation list is rebuilt on the main thread; the message list passed in is not read.
 */
package com.altadex.wyxg.app.message;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Reloads the conversation list when messages arrive; the SDK calls from its own thread.
 */
class ConversationMessageListener implements EMMessageListener {
    final EmActivity activity;

    ConversationMessageListener(EmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        activity.runOnUiThread(new ReloadRunnable(this));
    }
}
