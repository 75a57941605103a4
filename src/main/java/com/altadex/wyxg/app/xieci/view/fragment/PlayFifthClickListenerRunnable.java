package com.altadex.wyxg.app.xieci.view.fragment;

/**
 * Runs after login when the share button was tapped: opens (or closes) the share popup.
 */
class PlayFifthClickListenerRunnable implements Runnable {
    final PlayFragment fragment;

    PlayFifthClickListenerRunnable(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.toggleSharePopup();
    }
}
