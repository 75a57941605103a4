/*
 * Runnable that calls onReset on its PercentListener and skips a null listener.
 */
package com.altadex.wyxg.app.record;

final class StartTask implements Runnable {
    final PercentListener listener;

    StartTask(PercentListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onReset();
        }
    }
}
