/*
 * Runnable run on the UI thread after the focus list request fails. It shows the short no-network
 * tip toast on the fragment's host activity.
 */
package com.altadex.wyxg.app.personal.view;

import android.widget.Toast;

import com.altadex.wyxg.R;

class FocusListNoNetworkToast implements Runnable {

    final FocusListCallback callback;

    FocusListNoNetworkToast(FocusListCallback focusListCallback) {
        callback = focusListCallback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.fragment.hostActivity, R.string.no_network_tips, Toast.LENGTH_SHORT).show();
    }
}
