/*
 * Makes RecordActivity2's start button clickable again, reaching the activity through the
 * countdown task that posts it one second after recording starts.
 */
package com.altadex.wyxg.app.record;

class Record2EnableStartRunnable implements Runnable {
    final Record2CountdownRunnable task;

    Record2EnableStartRunnable(Record2CountdownRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.ivStart.setClickable(true);
    }
}
