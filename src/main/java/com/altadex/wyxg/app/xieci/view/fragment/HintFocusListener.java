package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.View;
import android.widget.EditText;

/**
 * Hides a field's hint while it has the focus and shows it again when the focus leaves.
 */
class HintFocusListener implements View.OnFocusChangeListener {
    final FeedBackFragment fragment;

    HintFocusListener(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText editText = (EditText) v;
        if (hasFocus) {
            editText.setTag(editText.getHint());
            editText.setHint("");
        } else if (editText.getTag() instanceof CharSequence) {
            editText.setHint((CharSequence) editText.getTag());
        }
    }
}
