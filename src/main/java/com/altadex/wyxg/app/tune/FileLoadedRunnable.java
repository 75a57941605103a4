/*
 * Runs on the UI thread after a downloaded MIDI file has been parsed, passing the activity's score
 * to bindScore.
 */
package com.altadex.wyxg.app.tune;

class FileLoadedRunnable implements Runnable {
    final TuningFileCallback task;

    FileLoadedRunnable(TuningFileCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        // activity.score is read when the runnable runs, not when it is constructed.
        task.activity.bindScore(task.activity.score);
    }
}
