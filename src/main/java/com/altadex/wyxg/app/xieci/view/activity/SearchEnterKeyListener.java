/*
 * Starts a search when Enter is pressed in the search field: it hides the soft keyboard and then
 * calls SearchActivity.search.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchEnterKeyListener implements View.OnKeyListener {
    final SearchActivity activity;

    SearchEnterKeyListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter sends both a down and an up event, so checking ACTION_DOWN runs the search once
        // per press.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            activity.search();
        }
        // Returning false does not consume the key, so the view still handles Enter normally after
        // the search starts.
        return false;
    }
}
