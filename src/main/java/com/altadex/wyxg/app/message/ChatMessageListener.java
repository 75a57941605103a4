/*
 * Receives new-message callbacks for EmChatActivity and posts a RefreshRunnable to that activity's
 * handler, so the redraw runs on the main thread instead of the SDK's thread.
 */
package com.altadex.wyxg.app.message;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Redraws the open chat when messages arrive; the SDK calls from its own thread.
 */
class ChatMessageListener implements EMMessageListener {
    final EmChatActivity activity;

    ChatMessageListener(EmChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        activity.handler.post(new RefreshRunnable(this));
    }
}
