/*
 * Watches the phone number field and, after each edit, passes LoginActivity.onFocusChange a flag
 * that is true while the field holds text or has focus.
 */
package com.altadex.wyxg.app.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the phone icon lit while the phone field has focus or text.
 */
class PhoneTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With focus as the fallback, emptying a focused field still reports true; only an empty,
        // unfocused field reports false.
        activity.onFocusChange(activity.loginEditUserPhoneNo, s.length() > 0 || activity.loginEditUserPhoneNo.hasFocus());
    }
}
