package com.altadex.wyxg.app.xieci.view.fragment;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Refuses the text selection menu (copy, paste) of the feedback fields.
 */
class FeedbackContentSelectionCallback implements ActionMode.Callback {
    final FeedBackFragment fragment;

    FeedbackContentSelectionCallback(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
