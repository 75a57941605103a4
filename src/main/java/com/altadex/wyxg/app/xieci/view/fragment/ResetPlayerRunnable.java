/*
 * Resets the audition UI to its start: play icon, seek bar at zero, then the fragment's
 * resetAudition.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import com.altadex.wyxg.R;

class ResetPlayerRunnable implements Runnable {
        final AuditionFragment fragment;

        ResetPlayerRunnable(AuditionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            if(null != fragment.ivPlayAudition) {
                fragment.ivPlayAudition.setImageResource(R.drawable.iv_audition_play);
                // The seek bar is reset only when ivPlayAudition is non-null, while resetAudition
                // below runs in every case.
                fragment.sbAudition.setProgress(0);
            }
            fragment.resetAudition();
        }
    }
