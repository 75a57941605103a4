/*
 * After a successful send, tells the chat screen's adapter to redraw its list, reaching it through
 * the MessageSendCallback that posted this.
 */
package com.altadex.wyxg.app.message;

class SendSuccessRunnable implements Runnable {
    final MessageSendCallback owner ;

    SendSuccessRunnable(MessageSendCallback callback) {
        this.owner = callback ;
    }

    @Override
    public void run() {
        owner.owner.messageAdapter.notifyDataSetChanged();
    }
}
