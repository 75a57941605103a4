/*
 * Butter Knife click binding for a SearchActivity view: each debounced click calls the activity's
 * onClick, which takes no arguments.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchViewClickListener extends DebouncingOnClickListener {

    final SearchActivity$$ViewBinder binder;
    final SearchActivity activity;

    SearchViewClickListener(SearchActivity$$ViewBinder viewBinder, SearchActivity searchActivity) {
        binder = viewBinder;
        activity = searchActivity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick();
    }
}
