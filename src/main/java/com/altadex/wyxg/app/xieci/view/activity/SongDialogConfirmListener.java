/*
 * Confirm path of the delete dialog. It closes the dialog first, then asks HomePagePlayActivity to
 * delete the song name fixed when the dialog was built. DialogDismissListener is the matching
 * cancel path.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.content.DialogInterface;

class SongDialogConfirmListener implements android.content.DialogInterface.OnClickListener {
    // Confirm button of the delete dialog
    final String songName;
    final HomePagePlayActivity activity;

    SongDialogConfirmListener(HomePagePlayActivity activity, String songName) {
        this.activity = activity;
        this.songName = songName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.deleteSong(songName);
    }
}
