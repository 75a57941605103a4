/*
 * Shows a live character counter such as "(5/30)" in a TextView while the user types into a
 * watched field.
 */
package com.altadex.wyxg.app.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

class TextLengthWatcher implements TextWatcher {
    final UserInfoActivity activity;
    final TextView view;
    final String hint;
    /**
     * Holds the latest text from onTextChanged; afterTextChanged reads only its length.
     */
    public CharSequence lastText;

    TextLengthWatcher(UserInfoActivity activity, TextView view, String hint) {
        this.activity = activity;
        this.view = view;
        this.hint = hint;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        lastText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The limit shown is 14 when the hint is the QQ prompt and 30 for any other hint.
        view.setText("(" + lastText.length() + "/"
                + (TextUtils.equals("请输入QQ", hint) ? 14 : 30) + ")");
    }
}
