/*
 * Runnable that reports 20 percent to its PercentListener and does nothing when that listener is
 * null.
 */
package com.altadex.wyxg.app.record;

final class Progress20Task implements Runnable {
    final PercentListener listener;

    Progress20Task(PercentListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onPercent(20);
        }
    }
}
