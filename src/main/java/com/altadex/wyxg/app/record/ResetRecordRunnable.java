/*
 * Closes RecordActivity's loading dialog and changes no other view.
 */
package com.altadex.wyxg.app.record;

class ResetRecordRunnable implements Runnable {
    final RecordActivity activity;

    ResetRecordRunnable(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissLoadingDialog();
    }
}
