/*
 * Shows the no-network string as a toast; the upload error path posts it through runOnUiThread, so
 * the toast is created on the UI thread.
 */
package com.altadex.wyxg.app.ui;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ToastUtils;

/**
 * 无网络的情况执行的操作者
 */
class NoNetworkTipRunnable implements Runnable {

    private final ImageUploadCallback callback;

    NoNetworkTipRunnable(ImageUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtils.showToast(R.string.no_network_tips);
    }
}
