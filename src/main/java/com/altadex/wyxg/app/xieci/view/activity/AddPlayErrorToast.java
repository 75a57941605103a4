/*
 * Shows the no-network toast for a failed add request, using the callback's activity as context;
 * AddPlayCallback.onError posts it.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.widget.Toast;

import com.altadex.wyxg.R;

class AddPlayErrorToast implements Runnable {
    final AddPlayCallback callback;

    AddPlayErrorToast(AddPlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(this.callback.activity, R.string.no_network_tips, Toast.LENGTH_SHORT).show();
    }
}
