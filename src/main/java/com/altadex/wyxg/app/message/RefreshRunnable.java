/*
 * When run, calls refreshMessages on the activity held by the ChatMessageListener that created it,
 * so the reload runs wherever the runnable is posted.
 */
package com.altadex.wyxg.app.message;

class RefreshRunnable implements Runnable {
    final ChatMessageListener owner ;

    RefreshRunnable(ChatMessageListener listener) {
        this.owner = listener ;
    }

    @Override
    public void run() {
        owner.activity.refreshMessages() ;
    }
}
