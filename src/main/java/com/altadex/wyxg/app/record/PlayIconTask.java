/*
 * Runnable that sets RecordActivity2's play button back to the record_play icon, and skips this
 * when ivPlayRecord is null.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.R;

class PlayIconTask implements Runnable {
    final RecordActivity2 activity;

    PlayIconTask(RecordActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.ivPlayRecord != null) {
            activity.ivPlayRecord.setImageResource(R.drawable.record_play);
        }
    }
}
