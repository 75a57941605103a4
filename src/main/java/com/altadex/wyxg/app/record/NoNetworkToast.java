/*
 * Runnable that only shows the no-network toast; UploadCallback.onError posts it to the UI thread.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ToastUtils;

 class NoNetworkToast implements Runnable {
    final UploadCallback callback;

        NoNetworkToast(UploadCallback uploadCallback) {
            this.callback = uploadCallback;
        }

        public void run() {
            ToastUtils.showToast(R.string.no_network_tips);
        }
    }
