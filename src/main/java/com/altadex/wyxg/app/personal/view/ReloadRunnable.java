/*
 * Runnable that calls sendMessage on the fragment held by the given MessageCallback.
 */
package com.altadex.wyxg.app.personal.view;

class ReloadRunnable implements Runnable {

    final MessageCallback host;

    ReloadRunnable(MessageCallback messageCallback) {
        host = messageCallback;
    }

    @Override
    public void run() {
        host.fragment.sendMessage();
    }
}
