package com.altadex.wyxg.app.xieci.view.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Lets the submit button take clicks only while both the content and the contact are filled in.
 */
class FeedbackContentTextWatcher implements TextWatcher {
    final FeedBackFragment fragment;

    FeedbackContentTextWatcher(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.setSubmitEnabled(!TextUtils.isEmpty(fragment.feedbackContent.getText())
                && !TextUtils.isEmpty(fragment.inputNumber.getText()));
    }
}
