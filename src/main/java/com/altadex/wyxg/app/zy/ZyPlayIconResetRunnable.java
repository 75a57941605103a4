/*
 * Puts the audition button back to its play icon, doing nothing while ivPlayAudition is null; as
 * view work, it needs the UI thread.
 */
package com.altadex.wyxg.app.zy;

import com.altadex.wyxg.R;

class ZyPlayIconResetRunnable implements Runnable {
    final ZyPlayActivity activity;

    ZyPlayIconResetRunnable(ZyPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.ivPlayAudition != null) {
            activity.ivPlayAudition.setImageResource(R.drawable.iv_audition_play);
        }
    }
}
