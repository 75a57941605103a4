/*
 * UI-thread Runnable that tells the user the code was sent; it is posted only when smart
 * verification did not pass.
 */
package com.altadex.wyxg.app.login;

import android.widget.Toast;

class SmsSentToastRunnable implements Runnable {
    final SmsEventHandler2 handler;

    SmsSentToastRunnable(SmsEventHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Toast.makeText(handler.activity.activity, "验证码已发送", Toast.LENGTH_SHORT).show();
    }
}
