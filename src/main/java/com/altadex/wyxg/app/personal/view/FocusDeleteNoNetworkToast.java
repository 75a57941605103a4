/*
 * Runnable posted to the focus view after a failed request. It shows the short no-network tip
 * toast on the host activity of the callback's fragment.
 */
package com.altadex.wyxg.app.personal.view;

import android.widget.Toast;

import com.altadex.wyxg.R;

class FocusDeleteNoNetworkToast implements Runnable {

    final FocusDeleteCallback callback;

    FocusDeleteNoNetworkToast(FocusDeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.fragment.hostActivity, R.string.no_network_tips, Toast.LENGTH_SHORT).show();
    }
}
