/*
 * Shows the no-network toast using the context of the adapter behind the given follow callback; it
 * is meant to be run on the UI thread.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.widget.Toast;

import com.altadex.wyxg.R;

class NoNetworkTipRunnable implements Runnable {
    final FollowAddCallback adapter;
    NoNetworkTipRunnable(FollowAddCallback adapter) {
        this.adapter=adapter;
    }

    @Override
    public void run() {
        Toast.makeText(adapter.adapter.context, R.string.no_network_tips, Toast.LENGTH_SHORT).show();
    }
}
