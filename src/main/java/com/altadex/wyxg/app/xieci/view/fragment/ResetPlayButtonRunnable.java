/*
 * Shows the play icon on the audition button from the fragment's handler, doing nothing when that
 * view field is null.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import com.altadex.wyxg.R;

class ResetPlayButtonRunnable implements Runnable {
        final AuditionFragment fragment;

        ResetPlayButtonRunnable(AuditionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            if(null != fragment.ivPlayAudition){
                fragment.ivPlayAudition.setImageResource(R.drawable.iv_audition_play);
            }
        }
    }
