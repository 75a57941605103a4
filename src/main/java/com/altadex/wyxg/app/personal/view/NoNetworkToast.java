/*
 * Runnable that shows a short no-network toast on the host activity of its FocusCallback owner's
 * fragment.
 */
package com.altadex.wyxg.app.personal.view;

import android.widget.Toast;

import com.altadex.wyxg.R;

class NoNetworkToast implements Runnable {
    final FocusCallback owner;

    NoNetworkToast(FocusCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.fragment.hostActivity, R.string.no_network_tips, Toast.LENGTH_SHORT).show();
    }
}
