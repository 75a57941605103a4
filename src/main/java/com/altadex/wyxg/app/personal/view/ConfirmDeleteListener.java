/*
 * Dialog button listener for a delete confirmation: it closes the dialog, then asks the personal
 * center fragment to delete the work identified by the stored song key.
 */
package com.altadex.wyxg.app.personal.view;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final PersonalCenterFragment fragment;
    final String songKey;

    ConfirmDeleteListener(PersonalCenterFragment fragment, String songKey) {
        this.fragment = fragment;
        this.songKey = songKey;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed before the delete call starts.
        dialog.dismiss();
        fragment.deleteByCode(songKey);
    }
}
