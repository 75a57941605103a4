/*
 * After a failed send, shows a short failure toast on the chat screen and tells its adapter to
 * redraw the message list.
 */
package com.altadex.wyxg.app.message;

import android.widget.Toast;

class SendFailedRunnable implements Runnable {
    final MessageSendCallback owner ;

    SendFailedRunnable(MessageSendCallback callback) {
        this.owner = callback ;
    }

    @Override
    public void run() {
        // owner.owner is the EmChatActivity, which serves as the toast's Context.
        Toast.makeText(owner.owner, "发送失败", Toast.LENGTH_SHORT).show();
        owner.owner.messageAdapter.notifyDataSetChanged();
    }
}
