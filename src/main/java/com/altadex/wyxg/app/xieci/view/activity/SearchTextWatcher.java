/*
 * Watches the query field and calls SearchActivity.search whenever its text becomes blank. The
 * other two TextWatcher callbacks do nothing.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * An emptied query field (typed away or cleared by cancel) hides the results and shows the
 * no-data text; a query is searched when Enter is pressed.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming treats whitespace as empty: "  " triggers search, while " a" does not.
        // Non-blank text never triggers search from here.
        if (TextUtils.isEmpty(s.toString().trim())) {
            activity.search();
        }
    }
}
