/*
 * Shows the no-network toast; Record2UploadMp3Callback posts it with runOnUiThread from onError,
 * so the toast is raised on the UI thread.
 */
package com.altadex.wyxg.app.record;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.ToastUtils;

class Record2UploadErrorToastRunnable implements Runnable {
    final Record2UploadMp3Callback callback;

    Record2UploadErrorToastRunnable(Record2UploadMp3Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtils.showToast(R.string.no_network_tips);
    }
}
