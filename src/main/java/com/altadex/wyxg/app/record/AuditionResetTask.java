/*
 * Runnable that puts the audition screen back in its idle state: play icon, seek bar at zero, and
 * every lyric line recolored by resetLineColors.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.R;

class AuditionResetTask implements Runnable {
    final RecordAuditionActivity activity;

    AuditionResetTask(RecordAuditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.ivPlayRecord != null) {
            activity.ivPlayRecord.setImageResource(R.drawable.iv_audition_play);
            activity.sbAudition.setProgress(0);
        }
        activity.resetLineColors();
    }
}
