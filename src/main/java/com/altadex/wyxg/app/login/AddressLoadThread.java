/*
 * Loads the address data on a background thread, then hands off to the main thread to set up the
 * pickers.
 */
package com.altadex.wyxg.app.login;

import android.os.Handler;
import android.os.Looper;

class AddressLoadThread extends Thread {
    final UserInfoActivity activity;

    AddressLoadThread(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.addressPickerReady = activity.loadAddressData();

        // Posting to the main looper keeps view work off this worker thread, and
        // addressPickerReady is written before the post.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new PickerDataInitializer(this));
    }
}
