/*
 * Part of the Hyphenate chat stand-in (see EMClient): the conversations of each user, kept in memory for this
 * process. A message sent by the logged-in user is stored in the sender's conversation and delivered, unread, into
 * the receiver's conversation with the sender; listeners hear of messages that reach the logged-in user.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMChatManager {
    /** user → (peer → conversation) */
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService network = Executors.newSingleThreadExecutor();
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /**
     * Does nothing. Conversations exist only in memory, whereas the SDK loads them from local
     * storage here.
     */
    public void loadAllConversations() {
    }

    private synchronized Map<String, EMConversation> of(String user) {
        Map<String, EMConversation> map = store.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            store.put(user, map);
        }
        return map;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        return user == null ? Collections.<String, EMConversation>emptyMap() : new LinkedHashMap<>(of(user));
    }

    public synchronized EMConversation getConversation(String peer, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = client.getCurrentUser();
        if (user == null) return null;
        EMConversation conversation = of(user).get(peer);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(peer);
            of(user).put(peer, conversation);
        }
        return conversation;
    }

    /**
     * The deleteMessages flag is ignored, because removing the conversation also drops its
     * messages.
     */
    public synchronized boolean deleteConversation(String peer, boolean deleteMessages) {
        String user = client.getCurrentUser();
        return user != null && of(user).remove(peer) != null;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Sends as the logged-in user; the message's callback hears progress, then success or failure. */
    public void sendMessage(final EMMessage message) {
        final String from = client.getCurrentUser();
        message.from = from;
        message.status = EMMessage.Status.INPROGRESS;
        EMConversation own = getConversation(message.getTo(), EMConversation.EMConversationType.Chat, true);
        if (own != null) own.add(message);
        final EMCallBack callback = message.callback;
        if (callback != null) callback.onProgress(0, "sending");
        network.execute(new Runnable() {
            @Override
            public void run() {
                if (from == null) {
                    message.status = EMMessage.Status.FAIL;
                    if (callback != null) callback.onError(201, "not logged in");
                    return;
                }
                EMMessage copy = message.receivedCopy();
                EMConversation theirs;
                synchronized (EMChatManager.this) {
                    theirs = of(message.getTo()).get(from);
                    if (theirs == null) {
                        theirs = new EMConversation(from);
                        of(message.getTo()).put(from, theirs);
                    }
                }
                theirs.add(copy);
                message.status = EMMessage.Status.SUCCESS;
                if (callback != null) callback.onSuccess();
                // Listeners hear only of messages addressed to the user who is logged in at
                // delivery time. On one device, that means a message users send to themselves.
                // Listeners run on the single sending thread.
                if (message.getTo().equals(client.getCurrentUser())) {
                    List<EMMessage> arrived = new ArrayList<>();
                    arrived.add(copy);
                    for (EMMessageListener listener : listeners) listener.onMessageReceived(arrived);
                }
            }
        });
    }
}
