/*
 * Dialog click handler that finishes the given activity on any button press, because the clicked
 * button index is never checked.
 */
package com.altadex.wyxg.app.zy;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final ZyXieciActivity activity;

    FinishClickListener(ZyXieciActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
