/*
 * Runnable that sets the audition screen's play button back to the play icon, and does nothing
 * when ivPlayRecord is null.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.R;

class AuditionPlayIconTask implements Runnable {
    final RecordAuditionActivity activity;

    AuditionPlayIconTask(RecordAuditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.ivPlayRecord != null) {
            activity.ivPlayRecord.setImageResource(R.drawable.iv_audition_play);
        }
    }
}
