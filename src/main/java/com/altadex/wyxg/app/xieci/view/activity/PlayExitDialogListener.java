/*
 * Confirm button of the play screen's exit dialog: it closes the dialog first and then calls
 * PlayActivity.recordFull.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.content.DialogInterface;

class PlayExitDialogListener implements DialogInterface.OnClickListener {

    final PlayActivity activity;

    PlayExitDialogListener(PlayActivity playActivity) {
        activity = playActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.recordFull();
    }
}
