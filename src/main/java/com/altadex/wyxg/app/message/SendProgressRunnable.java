/*
 * On each progress report from a send, tells the chat screen's adapter to redraw, reaching it
 * through the MessageSendCallback that posted this.
 */
package com.altadex.wyxg.app.message;

class SendProgressRunnable implements Runnable {
    final MessageSendCallback owner ;

    SendProgressRunnable(MessageSendCallback callback) {
        this.owner = callback ;
    }

    @Override
    public void run() {
        owner.owner.messageAdapter.notifyDataSetChanged();
    }
}
