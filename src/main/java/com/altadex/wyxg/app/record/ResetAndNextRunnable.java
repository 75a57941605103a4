/*
 * Closes RecordActivity's loading dialog, then shows its play button.
 */
package com.altadex.wyxg.app.record;

class ResetAndNextRunnable implements Runnable {
    final RecordActivity activity;

    ResetAndNextRunnable(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissLoadingDialog();
        activity.showPlayButton();
    }
}
