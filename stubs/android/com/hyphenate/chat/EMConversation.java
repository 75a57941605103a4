/* Part of the Hyphenate chat stand-in (see EMChatManager): the messages between the logged-in user and one peer. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {Chat}

    private final String peer;
    /**
     * Messages live only in this list here; the Hyphenate SDK also keeps them in its local
     * database.
     */
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String peer) {
        this.peer = peer;
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }

    /** The peer's user name. */
    public String getUserName() {
        return peer;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) count++;
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) message.unread = false;
    }
}
