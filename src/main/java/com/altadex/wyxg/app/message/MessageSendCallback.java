/*
 * Relays the chat SDK's send callbacks for a message to the chat screen's handler. Success, error
 * and progress each post a matching runnable, so the UI work runs on that handler's thread.
 */
package com.altadex.wyxg.app.message;

import com.hyphenate.EMCallBack;

class MessageSendCallback implements EMCallBack {
    final EmChatActivity owner ;

    MessageSendCallback(EmChatActivity activity) {
        this.owner = activity ;
    }

    @Override
    public void onSuccess() {
        owner.handler.post(new SendSuccessRunnable(this));
    }

    @Override
    public void onError(int code, String error) {
        // The error code and text are not passed on; the failure runnable shows a fixed message.
        owner.handler.post(new SendFailedRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {
        owner.handler.post(new SendProgressRunnable(this));
    }
}
