/*
 * Dialog button listener for a personal center fragment. Its click handler only dismisses the
 * dialog and takes no other action.
 */
package com.altadex.wyxg.app.personal.view;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final PersonalCenterFragment fragment;

    DismissDialogListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
