/*
 * When run, reloads the conversation list on the activity held by the ConversationMessageListener
 * that created it.
 */
package com.altadex.wyxg.app.message;

class ReloadRunnable implements Runnable {
    final ConversationMessageListener owner ;

    ReloadRunnable(ConversationMessageListener listener) {
        this.owner = listener ;
    }

    @Override
    public void run() {
        owner.activity.refreshConversations();
    }
}
