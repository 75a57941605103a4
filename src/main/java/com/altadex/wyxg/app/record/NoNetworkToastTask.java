/*
 * Runnable that runs on the UI thread after an upload fails and shows the no_network_tips string
 * as a toast.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ToastUtils;

class NoNetworkToastTask implements Runnable {
    final UploadMp3Callback2 callback;

    NoNetworkToastTask(UploadMp3Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtils.showToast(R.string.no_network_tips);
    }
}
