/*
 * Shows the short no-network toast on the unlock dialog's activity; UnlockResultCallback posts it
 * through the dialog's handler when the request fails.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.widget.Toast;

import com.altadex.wyxg.R;

class NoNetworkToastTask implements Runnable {
    final UnlockResultCallback owner;

    NoNetworkToastTask(UnlockResultCallback parent){
        owner = parent;
    }
    @Override
    public void run() {
        Toast.makeText(owner.dialog.activity, R.string.no_network_tips, Toast.LENGTH_SHORT).show();
    }
}
