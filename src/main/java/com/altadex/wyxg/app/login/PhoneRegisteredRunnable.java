/*
 * Shows a short toast saying the phone number is already registered; CheckPhoneCallback posts it
 * to the UI thread.
 */
package com.altadex.wyxg.app.login;

import android.widget.Toast;

class PhoneRegisteredRunnable implements Runnable {
    final CheckPhoneCallback handler;

    PhoneRegisteredRunnable(CheckPhoneCallback handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Toast.makeText(handler.activity, "该手机号已注册", Toast.LENGTH_SHORT).show();
    }
}
