/*
 * Runnable that calls onFinish on its PercentListener and skips a null listener.
 */
package com.altadex.wyxg.app.record;

final class ResetTask implements Runnable {
    final PercentListener listener;

    ResetTask(PercentListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
