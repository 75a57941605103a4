/*
 * Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves. A plain stand-in: no chat server is
 * reached; it keeps who is logged in on this device, and its chat manager keeps every user's conversations in
 * memory for this process (see EMChatManager).
 */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private Context context;
    private volatile String currentUser;
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager(this);

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
    }

    /**
     * Accepts any non-empty name and password and calls back at once on the caller's thread. The
     * SDK checks the login with its server asynchronously.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (context == null) {
            callback.onError(1, "not initialised");
        } else if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(101, "invalid user name or password");
        } else {
            currentUser = userName;
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (callback != null) callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
