/*
 * Returns the play screen to its stopped look: play icon, seek bar at 0 and default lyric colors.
 * The bar resets only when ivPlayAudition is non-null.
 */
package com.altadex.wyxg.app.zy;

import com.altadex.wyxg.R;

class ZyPlayResetRunnable implements Runnable {
    final ZyPlayActivity activity;

    ZyPlayResetRunnable(ZyPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.ivPlayAudition != null) {
            activity.ivPlayAudition.setImageResource(R.drawable.iv_audition_play);
            activity.sbAudition.setProgress(0);
        }
        activity.resetLineColors();
    }
}
