/*
 * Runs on the UI thread once the SMS code is accepted; it reads phone and password from the form
 * now and passes them to registerUser.
 */
package com.altadex.wyxg.app.login;

class VerifyPassedRunnable implements Runnable {
    final SmsEventHandler handler;

    VerifyPassedRunnable(SmsEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.registerUser(handler.activity.loginRegisterPhoneNo.getText().toString(),
                handler.activity.loginRegisterPassword.getText().toString());
    }
}
