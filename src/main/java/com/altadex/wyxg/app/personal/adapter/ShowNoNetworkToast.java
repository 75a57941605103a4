/*
 * Shows a short no-network toast with the focus adapter's context; FocusDeleteCallback posts it
 * when its request fails.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.widget.Toast;

import com.altadex.wyxg.R;

class ShowNoNetworkToast implements Runnable {
    final FocusDeleteCallback outer;

    ShowNoNetworkToast(FocusDeleteCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        Toast.makeText(outer.adapter.context, R.string.no_network_tips, Toast.LENGTH_SHORT).show();
    }
}
