/*
 * Makes RecordActivity's start button clickable again when run on the UI thread.
 */
package com.altadex.wyxg.app.record;

class EnableStartButtonRunnable implements Runnable {
    final RecordActivity activity;

    EnableStartButtonRunnable(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.ivStart.setClickable(true);
    }
}
