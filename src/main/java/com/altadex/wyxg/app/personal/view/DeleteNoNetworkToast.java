/*
 * Runnable handed to the fragment's postRunnable when a delete request fails; it shows the short
 * no-network tip toast on the host activity, reached through the callback's fragment.
 */
package com.altadex.wyxg.app.personal.view;

import android.widget.Toast;

import com.altadex.wyxg.R;

class DeleteNoNetworkToast implements Runnable {

    final DeleteWorkCallback callback;

    DeleteNoNetworkToast(DeleteWorkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.fragment.hostActivity, R.string.no_network_tips, Toast.LENGTH_SHORT).show();
    }
}
