/*
 * Restores the play icon on RecordActivity's playback button; the null check skips the update when
 * that view is not bound.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.R;

class PlayIconResetRunnable implements Runnable {
    final RecordActivity activity;

    PlayIconResetRunnable(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.ivPlayRecord != null) {
            activity.ivPlayRecord.setImageResource(R.drawable.record_play);
        }
    }
}
