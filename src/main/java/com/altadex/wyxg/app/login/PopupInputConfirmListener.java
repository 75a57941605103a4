/*
 * Copies the popup's edited text, trimmed, into the target TextView and closes the edit popup.
 */
package com.altadex.wyxg.app.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class PopupInputConfirmListener implements View.OnClickListener {
    final TextView view;
    final EditText editText;
    final UserInfoActivity activity;

    PopupInputConfirmListener(UserInfoActivity activity, TextView view, EditText editText) {
        this.activity = activity;
        this.view = view;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Leading and trailing spaces are dropped, so "  abc " is shown as "abc".
        view.setText(editText.getText().toString().trim());
        // activity.editPopup must still be set when confirm is pressed.
        activity.editPopup.dismiss();
    }
}
