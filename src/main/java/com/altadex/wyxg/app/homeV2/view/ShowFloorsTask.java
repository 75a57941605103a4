/*
 * Lets GoodLyricCallback run GoodLyricActivity.showFloors, which adds views, on the UI thread
 * through runOnUiThread.
 */
package com.altadex.wyxg.app.homeV2.view;

class ShowFloorsTask implements Runnable {
    final GoodLyricCallback callback;

    ShowFloorsTask(GoodLyricCallback goodLyricCallback) {
        this.callback = goodLyricCallback;
    }

    public void run() {
        callback.activity.showFloors();
    }
}
