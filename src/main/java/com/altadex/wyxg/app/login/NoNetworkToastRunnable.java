/*
 * Shows the no-network toast; UploadImgCallback posts it to the UI thread when an image upload
 * fails.
 */
package com.altadex.wyxg.app.login;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ToastUtils;

class NoNetworkToastRunnable implements Runnable {
    final UploadImgCallback callback;

    NoNetworkToastRunnable(UploadImgCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtils.showToast(R.string.no_network_tips);
    }
}
