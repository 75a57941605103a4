/*
 * Runnable run on the UI thread when the focus list reply has an unusable status. It shows the
 * short server-not-responding toast on the host activity.
 */
package com.altadex.wyxg.app.personal.view;

import android.widget.Toast;

import com.altadex.wyxg.R;

class FocusListServerErrorToast implements Runnable {

    final FocusListCallback callback;

    FocusListServerErrorToast(FocusListCallback focusListCallback) {
        callback = focusListCallback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.fragment.hostActivity, R.string.server_not_response, Toast.LENGTH_SHORT).show();
    }
}
