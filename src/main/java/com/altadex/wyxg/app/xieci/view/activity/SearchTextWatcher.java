package com.altadex.wyxg.app.xieci.view.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches again whenever the query text changes; an emptied field shows the no-data text.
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
        activity.search();
    }
}
