/*
 * Runs on the UI thread once the code is verified, reading the phone field and passing it to
 * fetchUser.
 */
package com.altadex.wyxg.app.login;

class PhoneLoginRunnable implements Runnable {
    final SmsEventHandler2 handler;

    PhoneLoginRunnable(SmsEventHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.fetchUser(handler.activity.loginEditUserPhoneNo.getText().toString());
    }
}
