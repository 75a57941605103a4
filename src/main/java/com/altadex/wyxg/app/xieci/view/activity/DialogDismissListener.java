/*
 * Cancel path of the delete confirmation dialog: it only dismisses the dialog and sends no delete
 * request, unlike SongDialogConfirmListener.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    // Cancel button of the delete dialog
    final HomePagePlayActivity activity;

    DialogDismissListener(HomePagePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            DialogInterface dialog,
            int which) {
        dialog.dismiss();
    }
}
