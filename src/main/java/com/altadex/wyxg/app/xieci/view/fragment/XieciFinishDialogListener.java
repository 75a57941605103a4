/*
 * Finishes the writing fragment's host activity whenever any button of the dialog is pressed.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.content.DialogInterface;

class XieciFinishDialogListener implements DialogInterface.OnClickListener {
    final XieciFragment fragment;

    XieciFinishDialogListener(XieciFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
